/*
 * Typed key into an ObjectContext, identified only by its name: equals and hashCode use the name
 * alone, so two instances with the same name reach the same entry whatever their type parameter.
 * resolve reads the key from a context and turns a missing value into a NullPointerException.
 */
package app.ui;

public final class Prop2<T> {
    public final String name;

    public Prop2(String name) {
        this.name = name;
    }

    public T resolve(ObjectContext context) {
        T value = context.get(this);
        if (value != null) {
            return value;
        } else {
            // The exception message is the property name, which shows which key was absent.
            throw new NullPointerException(this.name);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Prop2.class == other.getClass()) {
            Prop2<?> prop = (Prop2<?>) other;
            return this.name.equals(prop.name);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Prop{name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
