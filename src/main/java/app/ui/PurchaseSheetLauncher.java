/*
 * No-argument callback that opens the purchase panel for a series. It uses values captured when it
 * was built: the state, the panel flag, the description assem, the purchase source and the
 * purchase options.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseSheetLauncher extends LambdaBase implements Function0 {
    public final SeriesDetailDescriptionAssem $descriptionAssem;
    public final boolean $purchasePanelEnabled;
    public final List<PurchaseOption> $purchaseOptions;
    public final SourceWay $purchaseSource;
    public final FeedStateCopier9 $state;

    public PurchaseSheetLauncher(FeedStateCopier9 feedStateCopier9, boolean z, SeriesDetailDescriptionAssem seriesDetailDescriptionAssem, SourceWay sourceWay, List<PurchaseOption> list) {
        super(0);
        this.$state = feedStateCopier9;
        this.$purchasePanelEnabled = z;
        this.$descriptionAssem = seriesDetailDescriptionAssem;
        this.$purchaseSource = sourceWay;
        this.$purchaseOptions = list;
    }

    @Override
    public final Object invoke() {
        // getValue on the captured state's seriesInfo is called only at invoke time. The source
        // and extras are read from the assem's params at that moment. The two nulls and
        // Boolean.FALSE are fixed arguments.
        PurchasePanelHelper.Companion.showPurchasePanel(this.$state.seriesInfo.getValue(), this.$purchasePanelEnabled, this.$descriptionAssem.getParams().source, this.$purchaseSource.getKey(), null, Boolean.FALSE, null, this.$purchaseOptions, this.$descriptionAssem.getParams().extras);
        return Unit.INSTANCE;
    }
}
