/*
 * Holds a coin total as a GiftStateBase value whose equality, hash and text form all depend only
 * on that total.
 */
package app.ui;

public final class AllUsersState extends GiftStateBase {
    public final int totalCoins;

    public AllUsersState(int i) {
        this.totalCoins = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllUsersState)) {
            return false;
        }
        if (this.totalCoins != ((AllUsersState) obj).totalCoins) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the total itself, so equal totals always hash alike.
        return this.totalCoins;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AllUsers(totalCoins=").append(this.totalCoins).append(')'));
    }
}
