/*
 * Reads the per-cell report data that list items store as view tags, and decides from a percentage
 * setting whether detailed frame-rate collection runs. collectVisibleCells walks the list's
 * current children and builds one message per visible child. shouldSample compares the configured
 * rate against the nanosecond clock and a device check.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class BulletinFpsSampler {

    public static final int FIRST_INDEX = 0;

    /**
     * 通过视图层级收集上报信息
     *
     * @param recyclerView recyclerView
     * @return 当前展示的Cell信息列表
     */
    public static List<DynamicCardMessage> collectVisibleCells(PowerList recyclerView) {
        ListBuilder2<DynamicCardMessage> cells = ListFactory.createBuilder();

        // Only children the list currently holds are walked. Invisible or gone children are
        // skipped below.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                DynamicCardMessage cellType = null;
                try {
                    // Each tag is optional. A missing tag leaves its default of empty text, -1 or
                    // false.
                    String dedupeKey = "";
                    Object dedupeKeyTag = child.getTag(R.id.cqn);
                    if (dedupeKeyTag != null) {
                        dedupeKey = dedupeKeyTag.toString();
                    }
                    int messageType = -1;
                    Object messageTypeTag = child.getTag(R.id.cqm);
                    if (messageTypeTag != null) {
                        messageType = CastIntegerProtector.parseInt(messageTypeTag.toString());
                    }
                    boolean reusable = false;
                    Object reusableTag = child.getTag(R.id.cqk);
                    if (reusableTag != null) {
                        // parseBoolean yields true only for the text true, ignoring case. Any
                        // other text gives false.
                        reusable = Boolean.parseBoolean(reusableTag.toString());
                    }
                    boolean createdInCamera = false;
                    Object createInCameraTag = child.getTag(R.id.cql);
                    if (createInCameraTag != null) {
                        createdInCamera = Boolean.parseBoolean(createInCameraTag.toString());
                    }
                    String dynamicType = "";
                    Object dynamicTypeTag = child.getTag(R.id.cqj);
                    if (dynamicTypeTag != null) {
                        dynamicType = dynamicTypeTag.toString();
                    }
                    cellType = new DynamicCardMessage(
                            dedupeKey,
                            messageType,
                            dynamicType,
                            reusable,
                            createdInCamera
                    );
                } catch (Exception e) {
                    // Any exception while reading the tags is logged and that child is left out,
                    // so one bad cell does not stop the walk.
                    String errorMsg = "FPS collect Info error: " + e.getMessage();
                    BulletinUtils.logBoard(errorMsg);
                }

                if (cellType != null) {
                    cells.add(cellType);
                }
            }
        }

        return ListFactory.build(cells);
    }

    /**
     * 根据 Sample 配置对上报信息做抽样采集
     *
     * @return true 采样通过 false 不采样
     */
    public static boolean shouldSample() {
        Integer sample = ProfileFeatureFlags.getSettings().getFpsDetailedCollectSampleRate();
        // Without a configured rate, 15 percent is used, and any value is then clamped to 0
        // through 100.
        int percentage = sample != null ? sample : 15;
        percentage = MathUtils4.clamp(percentage, 0, 100);
        // A rate of 0 never samples. Otherwise the clock's remainder by 100 must be below the rate
        // (with 15, a remainder of 0 to 14 passes), and the device check must also pass.
        return percentage > 0 && (System.nanoTime() % 100) < percentage && DeviceUtil.isEligible();
    }
}
