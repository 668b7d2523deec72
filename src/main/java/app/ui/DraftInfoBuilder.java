/*
 * Mutable builder that collects draft and effect metadata in public fields and turns it into a
 * DraftInfoModel. Callers set fields directly or through the setters. setDraftUri also creates or
 * updates the CKEDraftInfo from the URI's local draft id, while setPrompt and setAigcNumber fold
 * their values into a new AigcParams. build fills in missing strings and ids with defaults and
 * returns null when no context has been set.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo;
import com.ss.android.ugc.aweme.effectcreator.models.AigcParams;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftIconInfo;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.UUID;

public final class DraftInfoBuilder {
   /**
    * Required: build returns null while this is null.
    */
   public Context context;
   /**
    * Created or updated by setDraftUri and passed to the model unchanged, so it can still be null
    * at build time.
    */
   public CKEDraftInfo draftInfo;
   public String defaultName;
   public String iconPath;
   public String draftName;
   public String effectIdValue;
   public DraftSource draftSource;
   /**
    * Defaults such as "" and "0" reach the model as they are, because build applies no fallback to
    * these fields.
    */
   public String versionCode = "";
   public String modelId = "0";
   public String iconAssetId = "";
   public String originIconPath = "";
   public String displayName;
   public Uri uri;
   public String author;
   public String effectHint = "";
   public String iconEdit = "";
   public String app = "";
   public String templateHash = "";
   public String isAutoGenIcon = "0";
   public String iconSelectTypeValue = "0";
   /**
    * Replaced, not changed in place, by setPrompt and setAigcNumber.
    */
   public AigcParams aigcParams = new AigcParams(0);
   public static final int DEFAULT_VALUE = 0;

   public final void setDraftUri(Uri draftUri) {
      this.uri = draftUri;
      // A null URI is still stored, but draftInfo is left untouched.
      if (draftUri != null) {
         String draftId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(draftUri, "ame_local_draft_id");
         // Only a non-empty ame_local_draft_id changes draftInfo; a missing or empty parameter
         // keeps the current value.
         if (draftId != null && draftId.length() > 0) {
            CKEDraftInfo info = this.draftInfo;
            // When no info exists yet, a fresh one is seeded with a random UUID in its first field
            // and fixed defaults everywhere else, so the copy below always has a source.
            if (info == null) {
               info = new CKEDraftInfo(UUID.randomUUID().toString(), "", "effect", "", "", "", "", "", "", "", "",
                     "", 0L, "Android", null, null, IconEditState.NO_EDIT.getValue(), "TT",
                     IconGenerationMode.GEN_ICON_AUTO.getDraftFiled(), null, EffectApplyState.NOT_APPLIED_EFFECT.getState(), null, "",
                     new CKEDraftIconInfo(null, null, null, null, 15, null), new AIGCInfo(0, "", "online"));
            }

            // Copies every field across except the first, which becomes the URI's draft id. For
            // example, a draft id parameter of abc gives an info whose first field is abc and
            // whose other fields are unchanged.
            this.draftInfo = info.copy(draftId, info.draftPath, info.effectPath, info.effectId, info.defaultIconPath,
                  info.defaultName, info.iconPath, info.name, info.createTime, info.updateTime, info.modelId,
                  info.author, info.versionCode, info.platform, info.effectHint, info.templateHash, info.iconEdit,
                  info.app, info.isAutoGenIcon, info.iconAssetId, info.isIconEffectApplied,
                  info.iconSelectTypeValue, info.originIconPath, info.iconInfo, info.aigcInfo);
         }
      }
   }

   public final void setPrompt(String prompt) {
      // Builds a replacement AigcParams through copyWith, starting from the current params and the
      // given prompt.
      this.aigcParams = AigcParams.copyWith(this.aigcParams, 0, null, null, prompt, null, 23);
   }

   public final void setAigcNumber(String aigcNumber) {
      try {
         // A value such as "3" is passed to copyWith as the int 3, and the result then replaces
         // aigcParams.
         this.aigcParams = AigcParams.copyWith(this.aigcParams, CastIntegerProtector.parseInt(aigcNumber), null, null, null, null, 30);
      } catch (NumberFormatException ignored) {
         // a non-numeric value leaves the parameters unchanged
      }
   }

   public final DraftInfoModel build() {
      Context builderContext = this.context;
      if (builderContext == null) {
         return null;
      } else {
         String effectId = this.effectIdValue;
         // A null or empty effect id gets a random UUID, so two builds without an id produce
         // different ids.
         if (effectId == null || effectId.length() <= 0) {
            effectId = UUID.randomUUID().toString();
         }

         // A null default name, icon path, draft name or author each becomes an empty string.
         String name = this.defaultName;
         if (name == null) {
            name = "";
         }

         String icon = this.iconPath;
         String resolvedIconPath = icon == null ? "" : icon;

         String draft = this.draftName;
         String resolvedDraftName = draft == null ? "" : draft;

         String display = this.displayName;
         String resolvedDisplayName;
         // A null or empty display name falls back to the resolved default name. For example,
         // displayName "" with defaultName "Cat" gives "Cat".
         if (display == null || display.length() == 0 || display == null) {
            resolvedDisplayName = name;
         } else {
            resolvedDisplayName = display;
         }

         String authorValue = this.author;
         String resolvedAuthor = authorValue != null ? authorValue : "";

         String version = this.versionCode;
         CKEDraftInfo info = this.draftInfo;
         DraftSource source = this.draftSource;
         String model = this.modelId;
         String assetId = this.iconAssetId;
         String originIcon = this.originIconPath;
         Uri draftUri = this.uri;
         String edit = this.iconEdit;
         String hint = this.effectHint;
         String appName = this.app;
         String template = this.templateHash;
         String autoGenIcon = this.isAutoGenIcon;
         String selectType = this.iconSelectTypeValue;
         AigcParams params = this.aigcParams;
         // The argument order must match DraftInfoModel's constructor. Most of these arguments are
         // Strings, so a swapped pair would still compile.
         return new DraftInfoModel(builderContext, name, resolvedDisplayName, resolvedIconPath, resolvedDraftName, effectId, version, info, source, model, assetId, originIcon, draftUri, resolvedAuthor, edit, hint, appName, template, autoGenIcon, selectType, params);
      }
   }

   public DraftInfoBuilder() {
   }
}
