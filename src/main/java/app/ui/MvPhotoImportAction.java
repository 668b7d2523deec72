/*
 * A Function1 that takes a Boolean result and schedules a PhotoImportTask with zero delay. It
 * passes the scene, the record config builder and the same holder objects it was built with, so
 * the task works on that shared state.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MvPhotoImportAction extends LambdaBase implements Function1 {
    public final MvChoosePhotoScene scene;
    public final ValueBox<TemplateSlot> slotBox;
    public final BooleanHolder flagRef;
    public final RecordConfig.Builder recordConfigBuilder;
    public final IntHolder indexRef;
    public final IntHolder countRef;
    public final ValueBox<String> pathRef;

    public MvPhotoImportAction(MvChoosePhotoScene mvChoosePhotoScene, ValueBox<TemplateSlot> valueBox, BooleanHolder booleanHolder, RecordConfig.Builder builder, IntHolder intHolder, IntHolder intHolder2, ValueBox<String> valueBox2) {
        super(1);
        this.scene = mvChoosePhotoScene;
        this.slotBox = valueBox;
        this.flagRef = booleanHolder;
        this.recordConfigBuilder = builder;
        this.indexRef = intHolder;
        this.countRef = intHolder2;
        this.pathRef = valueBox2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException if obj is null, and any argument that is not a
        // Boolean fails the cast.
        boolean booleanValue = (Boolean) obj;
        ThreadDispatchHelper.runDelayed(0L, new PhotoImportTask(this.scene, booleanValue, this.slotBox, this.flagRef, this.recordConfigBuilder, this.indexRef, this.countRef, this.pathRef));
        // Returns Unit; the task's outcome is not reported through this return value.
        return Unit.INSTANCE;
    }
}
