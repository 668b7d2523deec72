/*
 * Contract for a reward card view covering attach and detach, data and image binding, visibility,
 * interactivity, reset and recycling.
 */
package app.ui;

import java.util.List;

public interface RewardCardView {
    void bindView();

    void hide();

    void onAttach();

    void onDetach();

    void recycle();

    void resetState();

    void setAdData(AdData adData);

    void setInteractive(boolean z);

    void setImageItems(List<GmtRewardAdBindParams> list);

    void show();
}
