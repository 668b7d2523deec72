/*
 * Coroutine body that resends a user card message and then removes the old copy. invokeSuspend
 * parses the message into a VisualPoetUserCardTemplate. When parsing succeeds, it rebuilds send
 * data from the message's uuid and attachments and the template's text, prompt uri and extra, then
 * updates the room's task id and the item state and reports a send-start event. Whether or not
 * parsing succeeded, the original is then hidden if it is a visible user card, or deleted
 * otherwise, through the handler's handleAction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetUserCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetUserComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tools.chat.message.component.AiChatMessageActionComponent$retrySendMessage$1", f = "AiChatMessageActionComponent.kt", l = {}, m = "invokeSuspend")
public final class AiChatRetrySendCoroutine extends SuspendLambda implements Function2 {

    public final ChatMessage4 message;

    public final VisualPoetMessageHandler spec;

    public AiChatRetrySendCoroutine(ChatMessage4 messageInfo, VisualPoetMessageHandler specMessage, Continuation<? super AiChatRetrySendCoroutine> continuation) {
        super(2, (Continuation) continuation);
        message = messageInfo;
        spec = specMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AiChatRetrySendCoroutine(message, spec, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AiChatRetrySendCoroutine) (Object) this.create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatMessageActionComponent@634.retrySendMessage$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null template skips the resend, but the hide-or-delete step below still runs.
        VisualPoetUserCardTemplate template = (VisualPoetUserCardTemplate) TemplateParser.parse(this.message);
        if (template != null) {
            ChatMessage4 msgInfo = this.message;
            VisualPoetMessageHandler specMessage = this.spec;
            List<Attachment> attachmentsList = msgInfo.getAttachments();
            String reqId = null;
            List inputImgList;
            // Only attachments with index 0 and a non-empty local path become InputImage entries;
            // a null attachment list gives the empty list, so imgCount is then 0.
            if (attachmentsList != null) {
                ArrayList<InputImage> images = new ArrayList<>();
                inputImgList = images;
                for (Attachment attachment : attachmentsList) {
                    if (attachment.getIndex() == 0) {
                        String localPath = attachment.getLocalPath();
                        
                        if (localPath != null && localPath.length() != 0) {
                            // For example, three attachments of which only one has index 0 and a
                            // local path yield a one-element image list.
                            images.add(new InputImage("", localPath, attachment.getOriginalWidth(), attachment.getOriginalHeight(), attachment.getLength(), false, null, 224));
                        }
                    }
                }
            } else {
                inputImgList = EmptyList2.INSTANCE;
            }
            
            
            Map<String, String> requestExtra = template.extra;
            if (requestExtra != null) {
                // client_task_id from the template extra becomes reqId; without it updateTaskId
                // falls back to the message uuid, while the report still receives null.
                reqId = requestExtra.get("client_task_id");
            }
            String uuidValue = msgInfo.getUuid();
            
            VisualPoetUserComponent userContentComponent = template.userContentComponent;
            String text = userContentComponent.text;
            
            String promptUri = userContentComponent.promptUri;
            
            Map<String, String> extra = template.extra;
            VisualPoetSendData callbackData = new VisualPoetSendData(uuidValue, text, null, extra, promptUri, inputImgList);
            
            specMessage.getChatRoomApi2().updateTaskId(reqId != null ? reqId : msgInfo.getUuid());
            specMessage.updateItemState(callbackData, specMessage.getChatSession3(), true);
            VisualPoetEventReporter reporter = VisualPoetEventReporter.instance;
            ChatSession5 sessionState = specMessage.getChatSession3();
            String preloadStatus = "";
            String promptTypeStr;
            // prompt_type and preload_image_status both default to empty strings when extra or the
            // entry is null.
            if (extra == null || (promptTypeStr = extra.get("prompt_type")) == null) {
                promptTypeStr = "";
            }
            int imgCount = inputImgList.size();
            if (extra != null) {
                String status = extra.get("preload_image_status");
                if (status != null) {
                    preloadStatus = status;
                }
            }
            reporter.getClass();
            // The event is reported with the fixed result "success" and true, plus an image source
            // derived from the same image list.
            VisualPoetEventReporter.reportPromptSendStart(sessionState, promptTypeStr, imgCount, "success", true, preloadStatus, VisualPoetEventReporter.getImageSource(inputImgList), reqId);
        }
        // This step runs on every path, after the resend when the template parsed.
        if (spec.isVisiblePoetUserCard(message)) {
            spec.handleAction(message, ActionType21.HIDE_USER_CONTENT);
        } else {
            spec.handleAction(message, ActionType21.DELETE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AiChatMessageActionComponent@634.retrySendMessage$1");
        return unit;
    }
}
