/*
 * Immutable name and value pair where the name is required and the value may be null. Equality and
 * hashing treat a null value as equal only to another null. toString prints just the name when the
 * value is null, so "a" with "" prints "a=" but "a" with null prints "a".
 */
package app.ui;

import java.io.Serializable;
import java.util.Objects;

public final class HttpHeader3 implements Cloneable, Serializable {
    public static final long serialVersionUID = -6437800749411518984L;

    public final String name;
    public final String value;

    public HttpHeader3(String name, String value) {
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HttpHeader3) {
            HttpHeader3 other = (HttpHeader3) obj;
            return this.name.equals(other.name) && Objects.equals(this.value, other.value);
        }
        return false;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.value);
    }

    @Override
    public String toString() {
        if (this.value == null) {
            return this.name;
        }
        // The capacity is name, one '=' and value, so "a" and "bc" give 4 and the builder never
        // has to grow.
        StringBuilder sb = new StringBuilder(this.name.length() + 1 + this.value.length());
        sb.append(this.name);
        sb.append("=");
        sb.append(this.value);
        return sb.toString();
    }
}
