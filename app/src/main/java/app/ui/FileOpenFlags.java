/*
 * Immutable value type for six boolean file-open settings. equals, hashCode and toString all read
 * the same six fields in the same order, so two instances with equal flags are equal and hash the
 * same.
 */
package app.ui;

public final class FileOpenFlags {
    public final boolean readable;
    public final boolean writable;
    public final boolean create;
    public final boolean truncate;
    public final boolean append;
    public final boolean exclusive;

    public FileOpenFlags(boolean readable, boolean writable, boolean create, boolean truncate, boolean append, boolean exclusive) {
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
        if (!(other instanceof FileOpenFlags)) {
            return false;
        }
        FileOpenFlags o = (FileOpenFlags) other;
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
        // Each flag adds 1 or 0 and is then multiplied by 31 once per later flag, so readable
        // alone gives 31^5 = 28629151 and exclusive alone gives 1.
        int h = 0;
        return ((((((((((h * 31) + (this.readable ? 1 : 0)) * 31) + (this.writable ? 1 : 0)) * 31) + (this.create ? 1 : 0)) * 31) + (this.truncate ? 1 : 0)) * 31) + (this.append ? 1 : 0)) * 31 + (this.exclusive ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "OpenOption(readable=" + this.readable + ", writable=" + this.writable + ", create=" + this.create + ", truncate=" + this.truncate + ", append=" + this.append + ", exclusive=" + this.exclusive + ')';
    }
}
