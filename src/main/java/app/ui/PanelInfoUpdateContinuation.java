/*
 * Applies panel info to the sticker view model. invokeSuspend stores the panel's category key as
 * searchKeyword and publishes the category list. When that key is non-empty, it also writes the
 * captured position into a per-key count LiveData. Count entries are created on first use and then
 * kept in countLiveDataByKey. invoke makes a fresh instance through create with all four captured
 * values and runs it with Unit.INSTANCE.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel;

import app.sticker.PropPanelViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.sticker.repository.internals.main.DefaultStickerSource$postPanelInfoDataUpdate$4$resolveCategoryEffect$1$1", f = "DefaultStickerSource.kt", l = {}, m = "invokeSuspend")
public final class PanelInfoUpdateContinuation extends _0mlP implements Function2 {
    public final PropPanelViewModel stickerSource;
    public final PanelInfoModel panelInfo;
    public final List<EffectCategoryModel> categories;
    // Written to the count LiveData of the current key; for example, key "k" with position 3
    // leaves countLiveDataByKey["k"] holding 3.
    public final int position;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("DefaultStickerSource@cf79.postPanelInfoDataUpdate$4$resolveCategoryEffect$1$1");
        _07td.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        PropPanelViewModel stickerSource = this.stickerSource;
        CategoryEffectModel categoryEffectModel = panelInfo.getCategoryEffectModel();
        String categoryKey;
        // A missing category effect model and a null key both fall back to "", so searchKeyword is
        // never set to null here.
        if (categoryEffectModel == null || (categoryKey = categoryEffectModel.getCategoryKey()) == null) {
            categoryKey = "";
        }
        stickerSource.searchKeyword = categoryKey;
        ((MutableLiveData<List<EffectCategoryModel>>) this.stickerSource.categoriesLiveData.getValue()).setValue(categories);
        // An empty key skips the count map, so no count entry is made under "".
        if (this.stickerSource.searchKeyword.length() > 0) {
            PropPanelViewModel current = stickerSource;
            Map<String, MutableLiveData<Integer>> countLiveDataByKey = current.countLiveDataByKey;
            String key = current.searchKeyword;
            LinkedHashMap linkedMap = (LinkedHashMap) countLiveDataByKey;
            Object existing = linkedMap.get(key);
            // Get-or-create: a new MutableLiveData is inserted only on a key's first use, so later
            // runs for the same key update that same instance.
            if (existing == null) {
                existing = new MutableLiveData<>();
                linkedMap.put(key, existing);
            }
            ((MutableLiveData) existing).setValue(BoxingUtils.boxInt(position));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerSource@cf79.postPanelInfoDataUpdate$4$resolveCategoryEffect$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((a) (Object) create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PanelInfoUpdateContinuation(PropPanelViewModel stickerSource, PanelInfoModel model, List<EffectCategoryModel> list, int i, _03KS<? super PanelInfoUpdateContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.stickerSource = stickerSource;
        this.panelInfo = model;
        this.categories = list;
        this.position = i;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new PanelInfoUpdateContinuation(stickerSource, panelInfo, categories, position, (_03KS) continuation);
    }
}
