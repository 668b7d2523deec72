/*
 * Pairs a rank data model with an enabled flag in two final fields.
 */
package app.ui;

public final class RankSwitchData {
    public final RankDataModel data;
    public final boolean enabled;

    public RankSwitchData(RankDataModel data, boolean enabled) {
        this.data = data;
        this.enabled = enabled;
    }
}
