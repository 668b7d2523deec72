/*
 * Base for match widgets that show a model only while started is true. bindWidget adds the
 * component to the widget's matchComponents list, and onUnload removes it, clears the widget and
 * resets started. onShow always records the incoming model in currentModel. It then either passes
 * the model to the subclass's showModel or calls dismiss.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;

import java.util.List;

public abstract class AfterAnimEndShowMatchComponent implements MatchWidgetController
{
    /**
     * This class only ever clears the flag, in reset and onUnload. It never sets it.
     */
    public boolean started;

    public LiveMatchModel currentModel;

    public MatchBaseWidget widget;

    @Override
    public void onUnload()
    {
        // The widget is read once into a local. Removal is skipped when no widget was bound or its
        // list is null.
        MatchBaseWidget matchWidget = this.widget;
        if (matchWidget != null)
        {
            List<AfterAnimEndShowMatchComponent> matchComponents = matchWidget.matchComponents;
            if (matchComponents != null)
            {
                matchComponents.remove(this);
            }
        }

        this.widget = null;
        this.started = false;
    }

    @Override
    public void reset()
    {
        this.started = false;
    }

    @Override
    public void bindWidget(MatchBaseWidget widget)
    {
        this.widget = widget;
        // This registration is undone by onUnload.
        widget.matchComponents.add(this);
    }

    @Override
    public void onShow(LiveMatchModel currentMatchModel)
    {
        LiveLogger.log("AfterAnimEndShowMatchComponent",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("start show, currentMatchModel = ")
                                .append(currentMatchModel)));

        this.currentModel = currentMatchModel;

        // When not started, the model is still kept in currentModel, but the widget is dismissed
        // instead of shown.
        if (this.started)
        {
            showModel(currentMatchModel);
            return;
        }
        dismiss();
    }

    public abstract void showModel(LiveMatchModel model);

    @Override
    public final void onBattleInfo(BattleInfoResponse battleInfo)
    {}
}
