/*
 * Singleton holding a default PriorityInfo, built once in the static initializer from the
 * arguments (0, 0, 3).
 */
package app.ui;

public final class MaskDefaults {
    public static final PriorityInfo defaultPriority;
    public static final MaskDefaults INSTANCE = new MaskDefaults();

    static {
        PriorityInfo priorityInfo = new PriorityInfo(0, 0, 3);
        defaultPriority = priorityInfo;
    }
}
