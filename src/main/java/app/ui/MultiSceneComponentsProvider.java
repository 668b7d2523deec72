/*
 * Parses the multi-scene component data held by MultiSceneParseErrorReporter through
 * FeedConfigParser.parseMultiSceneData. Any exception while getting or parsing the data is
 * reported with reportLoadError(6, "all_scene"), and null is returned.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.data.FeedMultiSceneComponentsData;

import kotlin.jvm.functions.Function0;

public final class MultiSceneComponentsProvider extends LambdaBase implements Function0 {
    public MultiSceneComponentsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        try {
            return FeedConfigParser.parseMultiSceneData((FeedMultiSceneComponentsData) MultiSceneParseErrorReporter.multiSceneDataHolder.getValue());
        } catch (Exception e) {
            FeedConfigParser.reportLoadError(6, "all_scene");
            return null;
        }
    }
}
