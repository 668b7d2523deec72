/*
 * Builds relation keys from an optional prefix and an element type name.
 */
package app.ui;

public final class RelationKeyUtil {

    public static final RelationKeyUtil INSTANCE = new RelationKeyUtil();

    /**
     * Example: prefix "feed" with type name "card" gives Relation_feed_card, and a null prefix
     * gives Relation_card.
     */
    public static String buildKey(String prefix, ElementType2 elementType) {
        StringBuilder sb = new StringBuilder();
        sb.append("Relation_");
        if (prefix != null) {
            sb.append(prefix).append("_");
        }
        sb.append(elementType.getTypeName());
        return sb.toString();
    }
}
