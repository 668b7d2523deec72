/*
 * Turns a loaded bitmap into a getImageMainColor bridge result. It extracts a dominant color,
 * formats it as a six-digit hex string and completes the caller's CompletionBlock.
 * GetImageMainColorHandler creates it and supplies the container ID used to build the result
 * model. A null bitmap, a load error, a missing color or an exception each ends in onFailure.
 * Progress and cancel do nothing, so a cancelled load never completes the block.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.Arrays;

/** 位图加载回调：提取位图中的主色调并回传 */
public final class BitmapColorCallback implements BitmapCallback12 {

    public final CompletionBlock<MainColorResult> block;
    public final GetImageMainColorHandler handler;

    public BitmapColorCallback(CompletionBlock<MainColorResult> block, GetImageMainColorHandler handler) {
        this.block = block;
        this.handler = handler;
    }

    @Override
    public void onProgress(float f) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        try {
            // A null bitmap fails with code -1, while the other failures here use 0.
            if (bitmap == null) {
                BridgeCallbacks.onFailure(this.block, -1, "load bitmap failed", null, 4);
                return;
            }
            MainColorConfig2 colorsX = FlyMainColor.LIZ.LIZ(new BitmapSource3(bitmap, null));
            colorsX.setBlendParams(0.0f, 0.40f, 0.0f, 1.0f, 0.0f);
            colorsX.setChromaWeight(0.0f);
            Integer bais = colorsX.getDominantColor();
            if (bais != null) {
                GetImageMainColorHandler handler = this.handler;

                XBaseModel accessorFactoryKotlinX;
                BridgeSdkContext iBridgeSdkContext = handler.IBridgeSdkContext;
                String containerID = iBridgeSdkContext != null ? iBridgeSdkContext.getContainerID() : null;
                // The result model is built for the handler's container ID, or for a null ID when
                // the handler has no bridge context.
                accessorFactoryKotlinX = XModelFactory.createModel(containerID, ReflectionFactoryHolder.createKClass(MainColorResult.class));

                ((MainColorResult) accessorFactoryKotlinX).setMainColor(
                        ViewUtils5.format("#%06X",
                                Arrays.copyOf(new Object[]{Integer.valueOf(bais.intValue() & 16777215)}, 1))
                );


                // Only the low 24 bits of the color are kept, so alpha is dropped: 0x803366CC &
                // 0xFFFFFF = 0x3366CC, formatted as "#3366CC". %06X pads small values, so 0xFF
                // becomes "#0000FF".
                BridgeCallbacks.onSuccess(block, (MainColorResult) accessorFactoryKotlinX);
            } else {
                BridgeCallbacks.onFailure(block, 0, "get no color", null, 4);
            }
        } catch (Exception unused) {
            // An exception from extraction or model building is reported as a failure instead of
            // propagating to the loader.
            BridgeCallbacks.onFailure(block, 0, "get color error", null, 4);
        }
    }

    @Override
    public void onFailed(Throwable th) {
        BridgeCallbacks.onFailure(this.block, 0, "load bitmap failed", null, 4);
    }

    @Override
    public void onCanceled() {
    }
}
