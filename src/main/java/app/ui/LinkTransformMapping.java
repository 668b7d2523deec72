/*
 * Fills two ordinal-indexed tables. LinkType TYPE_LINK maps to 1 and TYPE_NO_LINK to 2, and
 * TransformType TYPE_NORMAL maps to 1 and TYPE_TRANSFORM to 2.
 */
package app.ui;

public final class LinkTransformMapping {
    public static final int[] linkTypeMap;
    public static final int[] transformTypeMap;

    static {
        int[] linkTypes = new int[LinkType.values().length];
        try {
            linkTypes[LinkType.TYPE_LINK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            linkTypes[LinkType.TYPE_NO_LINK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        linkTypeMap = linkTypes;
        // This table is filled separately from linkTypeMap. A missing TransformType constant
        // leaves only its own slot at 0 and does not stop either table from being published.
        int[] transformTypes = new int[TransformType.values().length];
        try {
            transformTypes[TransformType.TYPE_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            transformTypes[TransformType.TYPE_TRANSFORM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        transformTypeMap = transformTypes;
    }
}
