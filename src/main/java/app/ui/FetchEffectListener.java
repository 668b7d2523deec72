/*
 * Receives the outcome of fetching effects by id and reports it through an EffectCallback9. On
 * failure it forwards the exception, error code, message and elapsed time. On success, for each
 * returned effect with a non-empty id, it copies the fetched fields onto the effect given at
 * construction. It then either reports success when that effect's unzip path already exists, or
 * hands the fetched entry to a retry downloader from the task. Elapsed times are measured from
 * listener construction.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.net.EffectListResponse;

import java.util.List;

public final class FetchEffectListener implements IFetchEffectListByIdsListener {
    public final EffectCallback9<Effect,Effect,InfoStickerDownloadInfo> callback;
    public final EffectDownloadTask3 task;
	/**
	 * Effect the caller already holds; onSuccess overwrites its fields in place, so the caller
	 * sees the fetched data through this same reference.
	 */
	public final Effect effect;
	/**
	 * Wall-clock start taken at construction; both callbacks subtract it from the current time, so
	 * the reported duration includes any delay before the request is made.
	 */
	public final long startTime;
	public FetchEffectListener(Effect effect, EffectCallback9<Effect,Effect,InfoStickerDownloadInfo> callback, EffectDownloadTask3 task) {
		this.callback = callback;
		this.task = task;
		this.effect = effect;
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public final void onFail(ExceptionResult result) {
		// A null result is dropped, so the callback is not told about that failure.
		if (result == null) {
			return;
		}

		EffectCallback9<Effect,Effect,InfoStickerDownloadInfo> target = this.callback;
		Effect failedEffect = this.effect;
		Exception exception = result.getException();
		// The error code is boxed together with the message into InfoStickerDownloadInfo. Duration
		// example: a listener built at 1000 ms that fails at 1450 ms reports 450.
		target.onFailed(failedEffect, exception, new InfoStickerDownloadInfo(Integer.valueOf(result.getErrorCode()), result.getMsg()), System.currentTimeMillis() - this.startTime);
	}

	@Override
	public final void onSuccess(Object data) {
		// Any payload other than an EffectListResponse throws ClassCastException here; a null
		// response or a null data list does nothing and reports nothing.
		EffectListResponse response = (EffectListResponse)data;
		if (response != null) {
			List<Effect> effects = response.getData();
			if (effects != null) {
				Effect masterEffect = this.effect;
				EffectCallback9<Effect,Effect,InfoStickerDownloadInfo> callback = this.callback;
				EffectDownloadTask3 task = this.task;

				// Every matching entry overwrites the same masterEffect, so with several results
				// the last entry with an id leaves its fields behind. The callback or a retry may
				// run once per entry.
				for (Effect responseEffect : effects) {
					String effectId = responseEffect.getEffectId();
					// Entries with a null or empty effect id are skipped entirely, with no
					// callback.
					if (effectId != null && effectId.length() != 0) {
						// Copy the fetched data into the original effect
						masterEffect.setName(responseEffect.getName());
						masterEffect.setRequirements(responseEffect.getRequirements());
						masterEffect.setRequirements_sec(responseEffect.getRequirements_sec());
						masterEffect.setHint(responseEffect.getHint());
						masterEffect.setId(responseEffect.getId());
						masterEffect.setEffectId(responseEffect.getEffectId());
						masterEffect.setFileUrl(responseEffect.getFileUrl());
						masterEffect.setIconUrl(responseEffect.getIconUrl());
						masterEffect.setHintIcon(responseEffect.getHintIcon());
						masterEffect.setHintFile(responseEffect.getHintFile());
						masterEffect.setHintFileFormat(responseEffect.getHintFileFormat());
						masterEffect.setTypes(responseEffect.getTypes());
						masterEffect.setTypes_sec(responseEffect.getTypes_sec());
						masterEffect.setTags(responseEffect.getTags());
						masterEffect.setTagsUpdatedAt(responseEffect.getTags_updated_at());
						masterEffect.setChildren(responseEffect.getChildren());
						masterEffect.setChildEffects(responseEffect.getChildEffects());
						masterEffect.setParent(responseEffect.getParent());
						masterEffect.setEffectType(responseEffect.getEffect_type());
						masterEffect.setSource(responseEffect.getSource());
						masterEffect.setFrom_source(responseEffect.getFrom_source());
						masterEffect.setDesignerId(responseEffect.getDesigner_id());
						masterEffect.setDesigner_encrypted_id(responseEffect.getDesigner_encrypted_id());
						masterEffect.setDevicePlatform(responseEffect.getDevice_platform());
						masterEffect.setSchema(responseEffect.getSchema());
						masterEffect.setMusic(responseEffect.getMusic());
						masterEffect.setExtra(responseEffect.getExtra());
						masterEffect.setSdkExtra(responseEffect.getSdkExtra());
						masterEffect.setAdRawData(responseEffect.getAd_raw_data());
						masterEffect.setComposerParams(responseEffect.getComposer_params());
						masterEffect.setBusiness(responseEffect.isBusiness());
						masterEffect.setIopId(responseEffect.getIop_id());
						masterEffect.setResourceId(responseEffect.getResourceId());
						masterEffect.setBind_ids(responseEffect.getBind_ids());
						masterEffect.setPtime(responseEffect.getPtime());
						masterEffect.setGrade_key(responseEffect.getGrade_key());
						masterEffect.setChallenge(responseEffect.getChallenge());
						masterEffect.setUse_number(responseEffect.getUse_number());
						masterEffect.setEffect_source_id(responseEffect.getEffect_source_id());
						masterEffect.setComposerPath(responseEffect.getComposerPath());
						masterEffect.setZipPath(responseEffect.getZipPath());
						masterEffect.setUnzipPath(responseEffect.getUnzipPath());
						masterEffect.setTransResPath(responseEffect.getTransResPath());
						// The downloaded flag is copied from the response, not derived from the
						// local file check below.
						masterEffect.setDownloaded(responseEffect.isDownloaded());
						masterEffect.setPanel(responseEffect.getPanel());
						masterEffect.setSearchType(responseEffect.getSearchType());
						masterEffect.setRecId(responseEffect.getRecId());
						masterEffect.setModel_names(responseEffect.getModelNames());
						masterEffect.setModel_names_sec(responseEffect.getModel_names_sec());
						masterEffect.setOriginal_effect_id(responseEffect.getOriginal_effect_id());
						masterEffect.setTrans_file_url(responseEffect.getTrans_file_url());
						masterEffect.setTemplate_effect_id(responseEffect.getTemplate_effect_id());
						masterEffect.setDoc_id(responseEffect.getDoc_id());
						masterEffect.setRec_tag(responseEffect.getRec_tag());
						masterEffect.setTemplate_effect_extra(responseEffect.getTemplate_effect_extra());
						masterEffect.setServer_extra(responseEffect.getServer_extra());
						masterEffect.setFile_diff(responseEffect.getFile_diff());
						masterEffect.setProvider(responseEffect.getProvider());
						masterEffect.setPackage_size(responseEffect.getPackage_size());
						// The branch depends on the unzip path just copied from the response. If
						// it exists on disk, success is reported at once with an
						// InfoStickerDownloadInfo of two nulls.
						if (new LocalFile(masterEffect.getUnzipPath()).exists()) {
							// Success passes both the updated masterEffect and the raw response
							// entry, plus elapsed time since construction.
							callback.onSuccess(masterEffect, responseEffect, new InfoStickerDownloadInfo(null, null), System.currentTimeMillis() - startTime);
						} else {
							// A retry downloader is requested from the task's provider for each
							// entry. If the provider returns null, neither success nor failure is
							// reported for this entry.
							EffectDownloadRetry<Effect, InfoStickerDownloadInfo> retry = task.retryProvider.invoke();
							if (retry != null) {
								// The download receives the response entry rather than
								// masterEffect and reports straight to the same callback.
								retry.download(responseEffect, callback);
							}
						}
					}
				}

			}
		}
	}
}
