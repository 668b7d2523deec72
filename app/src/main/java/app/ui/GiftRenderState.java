/*
 * Mutable holder for one gift message's render lifecycle: the message and its sender, timing and
 * deadline values, combo bookkeeping, status flags and free-form parameters. Every field is public
 * and the class only assigns defaults, so callers read and write the fields directly.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.GiftMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class GiftRenderState {

    public GiftMessage message;
    public User user;
    public long createTime;
    public long lastUpdateTime;

    public int priority;
    public boolean isCancelled;

    public boolean isReady;
    public boolean isRendered;
    public boolean isFinished;
    public boolean isSkipped;

    public long startTime;
    public long deadline;

    public int repeatCount;
    public long lastPlayTime;

    public long comboCount;

    public final int protocolVersion = 4;

    /** 渲染通道名（如 im） */
    public String channelName = "im";

    /** 超时事件名 */
    public String timeoutEvent = "sei_timeout";

    /**
     * Both ids start at -1 rather than 0 until a caller assigns them.
     */
    public int giftId = -1;
    public int groupId = -1;

    public long enqueueTime;

    public long displayDuration;

    public long lastComboTime;
    public long comboWindow;
    public long comboStartTime;
    public long comboEndTime;
    public long comboDeadline;

    public long startDelay;
    public long holdDuration;
    public long exitDuration;

    public long seiTimeoutMs;
    public long animEndTime;

    public boolean isLooping;
    public boolean isComboFinished;

    public String sourceText = "";
    public JSONObject extraJson;

    /**
     * These collections are final, so callers fill them in place rather than replacing them; the
     * linked maps keep keys in insertion order.
     */
    public final Map<String, Integer> intParams = new LinkedHashMap<>();
    public final List<Double> doubleParams = new ArrayList<>();
    public final List<Double> secondaryDoubleParams = new ArrayList<>();
    public final Map<String, String> stringParams = new LinkedHashMap<>();

    public GiftRenderState() {
        // extraJson starts as an empty object, so a fresh state can be read without a null check,
        // though the public field can still be reassigned.
        this.extraJson = new JSONObject();
    }
}
