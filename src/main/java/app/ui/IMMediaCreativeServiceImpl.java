/*
 * Implements the media creative service, with most calls left empty. The two entry points that
 * would open or send creative media instead show an error dialog, each with its own string tag.
 * Component and manager lookups come from shared defaults, and the build step returns Unit at
 * once.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.service.IIMMediaCreativeService;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IMMediaCreativeServiceImpl implements IIMMediaCreativeService {
   @Override
    public final void initMediaCreative() {}
   @Override 
    public final void resetMediaCreative() {}
   @Override
    public final PreviewHintComponent getPreviewHintComponent() {return PreviewHintComponentFactory.getDefault();}
   @Override
    public final void onConversationMessage(Conversation conversation, ChatMessage4 message) {}
    /**
     * Every argument except activity is ignored; a HostActivity is passed on as it is and any
     * other activity, including null, becomes null before showErrorDialog is called with the
     * record tag.
     */
    @Override
   public final void openMediaCreative(  Activity activity,  String conversationId, int entranceType,
    String enterFrom, String previousPage, String backupEnterFrom,  Effect editConfig,
    Long creationId,  String pickedResource,  DMCreativeStickerFontData fontData,
   PhotoSwapCameraParameters photoStickerParams, boolean isAlbumEffect,  String fastImportEffectId,
    Map<String, String> integratedInfo,  Map<String, String> specialEffectParam, 
    Integer effectSource, boolean qualityImprovement,  String traceId,  String reportParam,
    Boolean isAigcEffect, boolean isEntranceTypeClicked, boolean hasCheckedLatency,
    boolean enablePrivacyOnlyMe,  QuoteMode quoteMode,  BaseHeaderComponent headerComponent,
    FeatureAttachmentData featureAttachment){if(activity instanceof HostActivity)activity=(HostActivity)activity;else activity=null; ErrorDialogKt.showErrorDialog((HostActivity)activity,"dm_camera_record") ;}
    /**
     * Works the same way as openMediaCreative but uses the album tag, and ignores the callback, so
     * the caller is not called back from here.
     */
    @Override
   public final void sendMediaCreative( int reqCode,  Activity activity,  MediaEntryContext context,
   FeatureAttachmentData featureAttachment,  BaseHeaderComponent headerComponent,  QuoteMode quoteMode,
    String conversationId,  String opParam,  String eventParam1,  String eventParam2,
    Map mediaInfo,  Map extraParams,  Function0 callback
    ){if(activity instanceof HostActivity)activity=(HostActivity)activity;else activity=null; ErrorDialogKt.showErrorDialog((HostActivity)activity,"dm_camera_album") ;}
    @Override
public final void pickMediaCreative(  int requestCode ,  Function1 function1,
   Function1 callback , boolean isSystemAlbumRequest ){}
    @Override
public final Unit buildMediaCreative(  String sessionId, List stickerIds,  List musicIds){return Unit.INSTANCE;}
   @Override
public final IMediaPublishManager getMediaPublishManager(){return ImageUploadConfig.defaultInstance.getValue();}
@Override
  public final void setMediaCreativeVisible( boolean mode){} }
