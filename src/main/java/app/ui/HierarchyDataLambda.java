/*
 * Fills a ValueBinding with the fragment's selected board item, entrance visibility, layout type
 * and pending scenery id, and tags it with a fixed name.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.BoardSceneryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HierarchyDataLambda extends LambdaBase implements Function1 {

    public final BoardSceneryFragment fragment;

    public HierarchyDataLambda(BoardSceneryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueBinding receiver = (ValueBinding) obj;
        BoardSceneryFragment fragment = this.fragment;
        // The fields are read at the moment of invocation, so later reassignments of these
        // fragment fields do not reach the stored data object.
        receiver.value = new BoardSceneryHierarchyData(fragment.selectedBoardItem, fragment.entranceVisible, fragment.layoutType, fragment.pendingSceneryId);
        receiver.tag = "BoardSceneryHierarchyData";
        return Unit.INSTANCE;
    }
}
