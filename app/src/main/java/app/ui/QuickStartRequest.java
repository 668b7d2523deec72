/*
 * Immutable key of a long battle id and an int scene code, compared and hashed by both values so
 * it can serve as a map key.
 */
package app.ui;

public final class QuickStartRequest {
    public final long battleId;

    public final int quickStartScene;

    /**
     * No validation is done: any id or scene value, zero or negative included, is stored as given.
     */
    public QuickStartRequest(long j, int i) {
        this.battleId = j;
        this.quickStartScene = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickStartRequest)) {
            return false;
        }
        QuickStartRequest quickStartRequest = (QuickStartRequest) obj;
        if (this.battleId != quickStartRequest.battleId) {
            return false;
        }
        return this.quickStartScene == quickStartRequest.quickStartScene;
    }

    /**
     * Result is ofLong(battleId)*31 + quickStartScene, since Integer.hashCode adds the scene
     * unchanged; int arithmetic wraps on overflow.
     */
    public int hashCode() {
        return (HashCodes.ofLong(this.battleId) * 31) + Integer.hashCode(this.quickStartScene);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("QuickStartRequest(battleId=");
        sb.append(battleId);
        sb.append(", quickStartScene=");
        sb.append(quickStartScene);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
