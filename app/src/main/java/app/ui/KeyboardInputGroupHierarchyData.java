/*
 * Value object tagged with MarkerInterfaceA whose only state is a type fixed at 1, so every
 * instance equals every other and all share hash code 1.
 */
package app.ui;

public final class KeyboardInputGroupHierarchyData implements MarkerInterfaceA {
    public final int type = 1;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardInputGroupHierarchyData)) {
            return false;
        }
        KeyboardInputGroupHierarchyData other = (KeyboardInputGroupHierarchyData) obj;
        return type == other.type;
    }

    @Override
    public final int hashCode() {
        return type;
    }

    @Override
    public final String toString() {
        // The result is always KeyboardInputGroupHierarchyData(type=1).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("KeyboardInputGroupHierarchyData(type=").append(type).append(')'));
    }
}
