/*
 * Turns an int into an ArchiveFilter by checking ALL, PRIMARY and SECONDARY in that order; the
 * first whose getValue equals it wins, and no match gives NULL.
 */
package app.ui;

public final class ConversationTypeResolver {
    public static ArchiveFilter fromValue(int typeValue) {
        ArchiveFilter result = ArchiveFilter.ALL;
        if (typeValue != result.getValue()) {
            result = ArchiveFilter.PRIMARY;
            if (typeValue != result.getValue()) {
                result = ArchiveFilter.SECONDARY;
                if (typeValue != result.getValue()) {
                    result = ArchiveFilter.NULL;
                }
            }
        }
        return result;
    }
}
