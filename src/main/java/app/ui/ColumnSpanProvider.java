/*
 * Returns a span value for each position by the rule that type selects, overriding LJFF from
 * _13iB; unknown types defer to the superclass.
 */
package app.ui;

import X._13iB;

public class ColumnSpanProvider extends _13iB {
    public final int type;

    public ColumnSpanProvider(int type) {
        this.type = type;
    }

    @Override
    public final int LJFF(int position) {
        switch (this.type) {
            case 0:
                // Type 0 gives position 0 a span of 2 and every later position a span of 1.
                if (position == 0) {
                    return 2;
                }
                return 1;
            case 1:
                boolean isFullAccess = MediaPermissionUtils.hasFullMediaAccess();
                boolean isPartialAccess = MediaPermissionUtils.hasUserSelectedOnlyAccess();
                // With full or user-selected media access every position gets 2. Without either,
                // positions 0 and 1 get 3 and later positions get 2.
                if (isFullAccess || isPartialAccess || (position != 0 && position != 1)) {
                    return 2;
                }
                return 3;
            default:
                return super.LJFF(position);
        }
    }
}
