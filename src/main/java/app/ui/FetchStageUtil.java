/*
 * Advances a chunk stage by one step. Null starts at FIRST_LIGHT_WEIGHT, which moves to
 * FIRST_FULL_DATA, then to SECOND_FULL_DATA, which stays the same on further calls.
 */
package app.ui;

public final class FetchStageUtil {
    public static ChunkWeight next(ChunkWeight current) {
        if (current == null) {
            return ChunkWeight.FIRST_LIGHT_WEIGHT;
        }
        switch (current) {
            case FIRST_LIGHT_WEIGHT:
                return ChunkWeight.FIRST_FULL_DATA;
            case FIRST_FULL_DATA:
                return ChunkWeight.SECOND_FULL_DATA;
            case SECOND_FULL_DATA:
                return ChunkWeight.SECOND_FULL_DATA;
            default:
                // Any ChunkWeight constant not listed above throws here.
                throw new NoWhenBranchException();
        }
    }
}
