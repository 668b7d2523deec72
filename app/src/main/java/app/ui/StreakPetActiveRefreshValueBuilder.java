/*
 * Staging area for StreakPetActiveRefreshValue: decoding appends actions to actionInfos and sets
 * dataVersion, then build passes both, with the collected unknown fields, to the full constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class StreakPetActiveRefreshValueBuilder extends Message.Builder<StreakPetActiveRefreshValue, StreakPetActiveRefreshValueBuilder> {
    /**
     * Starts non-null so decode can append to it directly.
     */
    public List<StreakPetActionInfo> actionInfos = MessageUtils.newMutableList();
    public String dataVersion;

    public final StreakPetActiveRefreshValue build() {
        return new StreakPetActiveRefreshValue(this.actionInfos, this.dataVersion, buildUnknownFields());
    }
}
