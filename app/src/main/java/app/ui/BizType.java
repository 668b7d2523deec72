package app.ui;

/** A business type, known by its name (such as "bulletin"); equal types have equal names. */
public class BizType {
    public final String name;

    public BizType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BizType && name.equals(((BizType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
