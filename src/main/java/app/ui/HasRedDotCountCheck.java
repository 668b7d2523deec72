/*
 * Lazy check returning true when the friends tab variant is positive, e.g. variant 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HasRedDotCountCheck extends LambdaBase implements Function0<Boolean> {
    public HasRedDotCountCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return ((Number) FriendsTabLazyHolder.friendsTabVariant.getValue()).intValue() > 0;
    }
}
