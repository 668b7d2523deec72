/*
 * Acts as a one-argument callback that clears the loading flag on the LoadingTextState it
 * receives, logs the click, and collects the non-null DM privacy values into a map. When that map
 * is not empty, it sends the values in one batch update and handles the success and error results
 * on the main thread. The three LiveData fields are read once, at call time, so the values sent
 * are whatever they hold at that moment.
 */
package app.ui;

import Y.DispatchingConsumer9;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

//作用：被调用时上报 click_inbox_popup 事件，并把 friendsSetting、potentialSetting 和 othersSetting 中已有的值批量提交，提交结果交给传入 sheetRef、successText 和 host 的回调处理。
public final class DmPrivacySaveAction extends LambdaBase implements Function1 {

    public final String enterFrom;
    public final MutableLiveData<Integer> friendsSetting;
    public final MutableLiveData<Integer> potentialSetting;
    public final MutableLiveData<Integer> othersSetting;
    public final String successText;
    public final HostActivity host;
    public final ValueBox<TuxSheet> sheetRef;

    public DmPrivacySaveAction(final String enterFrom, final MutableLiveData<Integer> friendsSetting, final MutableLiveData<Integer> potentialSetting, final MutableLiveData<Integer> othersSetting, final String successText, final HostActivity host, final ValueBox<TuxSheet> sheetRef) {
        super(1);
        this.enterFrom = enterFrom;
        this.friendsSetting = friendsSetting;
        this.potentialSetting = potentialSetting;
        this.othersSetting = othersSetting;
        this.successText = successText;
        this.host = host;
        this.sheetRef = sheetRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {

        ((LoadingTextState) obj).loading = false;
        PaasEventTrackProxy.INSTANCE.onEventV3("click_inbox_popup", MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>("action", "0"), new Pair<>("enter_from", this.enterFrom)}));
        // A LinkedHashMap keeps keys in insertion order: friends, then potential connection, then
        // others. A key is added only when its LiveData is non-null and holds a value; for example
        // friends 1, potential LiveData null and others 0 give {dm_setting_friends=1,
        // dm_setting_others=0}.
        final HashMap hashMap = new LinkedHashMap();
        MutableLiveData<Integer> mutableLiveData = this.friendsSetting;
        Integer num = null;
        Integer num2 = mutableLiveData != null ? (Integer) mutableLiveData.getValue() : null;
        if (num2 != null) {
            hashMap.put("dm_setting_friends", num2);
        }
        MutableLiveData<Integer> mutableLiveData2 = this.potentialSetting;
        Integer num3 = mutableLiveData2 != null ? (Integer) mutableLiveData2.getValue() : null;
        if (num3 != null) {
            hashMap.put("dm_setting_potential_connection", num3);
        }
        MutableLiveData<Integer> mutableLiveData3 = this.othersSetting;
        if (mutableLiveData3 != null) {
            num = (Integer) mutableLiveData3.getValue();
        }
        if (num != null) {
            hashMap.put("dm_setting_others", num);
        }
        // With no values at all no request is made, though the click event above is still logged.
        if (!hashMap.isEmpty()) {
            // 先取得服务实例，再通过仓库的静态方法批量提交设置
            PrivacyServiceLocator.getRestrictionRepository();
            // The update runs on the IO scheduler and both result callbacks run on the main
            // thread.
            RestrictionRepository.batchUpdate(hashMap).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(new DispatchingConsumer9(this.sheetRef, this.successText, this.host, 0), new ResultConsumer2(this.sheetRef, 26));
        }
        return Unit.INSTANCE;
    }
}
