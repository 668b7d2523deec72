/*
 * Immutable value type for six boolean file-open settings, field for field like FileOpenFlags.
 * Equality, hashing and the printed form all follow the six flags in declaration order.
 */
package app.ui;

public final class FileOpenOptions {
    public final boolean readable;
    public final boolean writable;
    public final boolean create;
    public final boolean truncate;
    public final boolean append;
    public final boolean exclusive;

    public FileOpenOptions(boolean readable, boolean writable, boolean create, boolean truncate, boolean append, boolean exclusive) {
        this.readable = readable;
        this.writable = writable;
        this.create = create;
        this.truncate = truncate;
        this.append = append;
        this.exclusive = exclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileOpenOptions)) {
            return false;
        }
        FileOpenOptions o = (FileOpenOptions) other;
        if (this.readable != o.readable) {
            return false;
        }
        if (this.writable != o.writable) {
            return false;
        }
        if (this.create != o.create) {
            return false;
        }
        if (this.truncate != o.truncate) {
            return false;
        }
        if (this.append != o.append) {
            return false;
        }
        return this.exclusive == o.exclusive;
    }

    @Override
    public final int hashCode() {
        // Weights are powers of 31 by position, so readable and writable set with the rest clear
        // gives 28629151 + 923521 = 29552672.
        int h = 0;
        return ((((((((((h * 31) + (this.readable ? 1 : 0)) * 31) + (this.writable ? 1 : 0)) * 31) + (this.create ? 1 : 0)) * 31) + (this.truncate ? 1 : 0)) * 31) + (this.append ? 1 : 0)) * 31 + (this.exclusive ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OpenOption(readable=" + this.readable + ", writable=" + this.writable + ", create=" + this.create + ", truncate=" + this.truncate + ", append=" + this.append + ", exclusive=" + this.exclusive + ')';
    }
}
