/*
 * Turns an asset panel response into the category and asset lists that the mix-editing fetch
 * callback expects. onSuccess checks the response one step at a time: panel data, category list,
 * converted categories, default category, then asset list. The first step that fails ends the
 * method with onFailed, code 10001 and a message naming that step. If all steps pass, categories
 * are converted through the adapter's converter, a default category is chosen, and the assets are
 * wrapped as MixAsset. Everything is then packed into a DefaultCategoryInfo with the next
 * position, the has-more flag and the log id. Every error sent from here carries the param's
 * forceRefresh flag.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchAssetPanelInfo;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;
import com.ss.android.ugc.effectmanager.effect.model.net.AssetPanelResponse;
import com.ss.android.ugc.gamora.editor.mixediting.resource.model.MixEditingCategoryData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts an asset panel response into categories and assets and passes them to the callback.
 */
public final class AssetPanelFetcher implements IFetchAssetPanelInfo {

    /**
     * All results go through this callback, typed for mix-editing categories, assets and errors.
     */
    public final TemplateFetchCallback2<MixEditingCategoryData, MixAsset, FetchErrorData, MixEditingFetchCategoryResultExtra, MixEditingFetchPanelResultExtra> callback;
    public final AssetPanelDataAdapter dataAdapter;
    public final MixEditingFetchCategoryParam param;

    public AssetPanelFetcher(DataFetchCallback fetchCallback, AssetPanelDataAdapter dataAdapter, MixEditingFetchCategoryParam param) {
        this.dataAdapter = dataAdapter;
        this.param = param;
        // The raw cast accepts any DataFetchCallback; generic type arguments are not checked at
        // runtime.
        this.callback = (TemplateFetchCallback2<MixEditingCategoryData, MixAsset, FetchErrorData, MixEditingFetchCategoryResultExtra, MixEditingFetchPanelResultExtra>) (TemplateFetchCallback2) fetchCallback;
    }

    @Override
    public void onFailed(ExceptionResult exceptionResult) {
        TemplateFetchCallback2<MixEditingCategoryData, MixAsset, FetchErrorData, MixEditingFetchCategoryResultExtra, MixEditingFetchPanelResultExtra> fetchCallback = this.callback;
        FetchErrorType fetchErrorType = FetchErrorType.FETCH_MATERIALS_LIST_ERROR;
        // Used when no exception result is given: code 10001 and an empty message.
        int errorCode = 10001;
        String errMsg = "";
        if (exceptionResult != null) {
            errorCode = exceptionResult.getErrorCode();
            String errMessage = exceptionResult.getMsg();
            // A null message becomes an empty string, so the error data carries non-null text.
            if (errMessage == null) {
                errMessage = "";
            }
            errMsg = errMessage;
        }

        fetchCallback.onFailed(new FetchErrorData(fetchErrorType, errorCode, errMsg, this.param.forceRefresh));
    }

    @Override
    public void onSuccess(Object o) {
        AssetPanelModel panelModel;
        AssetPanelResponse response = (AssetPanelResponse) o;
        // A null response ends in the same failure as a response without data.
        if (response == null) {
            panelModel = null;
        } else {
            panelModel = response.getData();
        }
        if (panelModel == null) {
            this.callback.onFailed(
                    new FetchErrorData(
                            FetchErrorType.FETCH_MATERIALS_LIST_ERROR,
                            10001,
                            "response data is null",
                            param.forceRefresh
                    )
            );
            return;
        }

        // Logs the response log id under the MixEditingMaterial tag before the category checks
        // run.
        ToolsLog.info(
                LogTags.MIX_EDITING,
                "MixEditingMaterial",
                StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("mix editing panel request logID: ").append(response.getLogId()))
        );
        List<CategoryInfo> categoryInfos = panelModel.getCategory_list();
        if (categoryInfos == null || categoryInfos.isEmpty()) {
            callback.onFailed(
                    new FetchErrorData(
                            FetchErrorType.FETCH_MATERIALS_LIST_ERROR,
                            10001,
                            "category info list is null or empty",
                            param.forceRefresh
                    )
            );
            return;
        }

        // Categories the adapter's converter cannot map are skipped
        ArrayList convertedCategories = new ArrayList<>();
        for (CategoryInfo categoryInfo : categoryInfos) {
            // The converter is read on each pass; when it is null, nothing is converted and the
            // empty-list check below reports the failure.
            Converter converter = this.dataAdapter.converter;
            if (converter != null) {
                Object converted = converter.convert(categoryInfo);
                if (converted != null) {
                    convertedCategories.add(converted);
                }
            }
        }
        if (convertedCategories.isEmpty()) {
            callback.onFailed(
                    new FetchErrorData(
                            FetchErrorType.FETCH_MATERIALS_LIST_ERROR,
                            10001,
                            "parsed category list is empty",
                            param.forceRefresh
                    )
            );
            return;
        }

        // The first default category, or else the first category
        Object defaultCategory = null;
        Iterator iterator = convertedCategories.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Converted items are read as MixEditingCategoryData to check isDefault, so the
            // converter's results must be of that type or the cast throws.
            if (((MixEditingCategoryData) next).isDefault) {
                defaultCategory = next;
                break;
            }
        }
        if (defaultCategory == null) {
            defaultCategory = ListUtils17.first(convertedCategories);
        }
        // Reports a failure instead of passing a null default category on.
        if (defaultCategory == null) {
            callback.onFailed(
                    new FetchErrorData(
                            FetchErrorType.FETCH_MATERIALS_LIST_ERROR,
                            10001,
                            "default category is null",
                            param.forceRefresh
                    )
            );
            return;
        }

        List<Asset> assetModels = panelModel.getAsset_list();
        if (assetModels == null || assetModels.isEmpty()) {
            // With preFetchPanelWithZipUrl set, an empty asset list still counts as success:
            // categories are delivered with hasMore false and no DefaultCategoryInfo.
            if (param.preFetchPanelWithZipUrl) {
                callback.onSuccess(convertedCategories, new MixEditingFetchCategoryResultExtra(false, null), null);
            } else {
                callback.onFailed(
                        new FetchErrorData(
                                FetchErrorType.FETCH_MATERIALS_LIST_ERROR,
                                10001,
                                "asset list is null or empty",
                                param.forceRefresh
                        )
                );
            }
            return;
        }

        // The list is presized from the asset models before each Asset is wrapped.
        ArrayList<MixAsset> assetList = new ArrayList(CollectionUtils2.sizeOrDefault(assetModels, 10));
        for (Asset assetModel : assetModels) {
            // Assets are wrapped in the order the response lists them.
            assetList.add(new MixAsset(assetModel, null, 14));
        }

        // Packs the chosen default category, the wrapped assets, the next position, the has-more
        // flag and the log id, which is empty when absent; the embedded error data has code 10001
        // and an empty message.
        DefaultCategoryInfo data = new DefaultCategoryInfo<>(
                defaultCategory,
                assetList,
                panelModel.getNext_position(),
                new MixEditingFetchPanelResultExtra(),
                new FetchErrorData(
                        FetchErrorType.FETCH_MATERIALS_LIST_ERROR,
                        10001,
                        "",
                        this.param.forceRefresh
                ),
                panelModel.getHas_more(),
                response.getLogId() != null ? response.getLogId() : ""
        );

        // The has-more flag goes into both the category result extra and the data, so a receiver
        // can read it from either.
        callback.onSuccess(
                convertedCategories,
                new MixEditingFetchCategoryResultExtra(panelModel.getHas_more(), null),
                data
        );
    }
}
