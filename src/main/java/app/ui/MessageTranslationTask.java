/*
 * Merges one new translation into a message's stored translation data and writes it back as JSON
 * into the message's local extension map. The existing data is read through the translation
 * service, the new entry is merged with the old ones and duplicates by language are removed. The
 * message is then fetched again and updated, and messages with a positive id also go through the
 * message repository.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMTranslationData;
import com.ss.android.ugc.aweme.IMTranslationServiceImpl;
import com.ss.android.ugc.aweme.IMTranslationTextData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageTranslationTask extends LambdaBase implements Function0 {
    public final IMTranslationServiceImpl service;
    public final String messageId;
    public final String sourceLanguage;
    public final String language;
    public final String translatedText;

    public MessageTranslationTask(IMTranslationServiceImpl iMTranslationServiceImpl, String str, String str2, String str3, String str4) {
        super(0);
        this.service = iMTranslationServiceImpl;
        this.messageId = str;
        this.sourceLanguage = str2;
        this.language = str3;
        this.translatedText = str4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IMTranslationServiceImpl iMTranslationServiceImpl = this.service;
        String str = this.messageId;
        // A missing message and missing data both fall back to a fresh empty data object.
        ChatMessage4 message = iMTranslationServiceImpl.getMessage(str);
        IMTranslationData translationData = message == null ? null : iMTranslationServiceImpl.getTranslationData(message);
        if (translationData == null) {
            translationData = new IMTranslationData(null, null, 2, null);
        }
        String str2 = translationData.sourceLanguage;
        String str3 = this.sourceLanguage;
        // A non-null source language passed in overrides the stored one; null keeps the stored
        // value.
        if (str3 != null) {
            str2 = str3;
        }
        List<IMTranslationTextData> list = translationData.translations;
        // The new entry is passed to prepend ahead of the stored list, and the order of merged
        // decides which entry per language is kept.
        List merged = ListUtils17.prepend(new IMTranslationTextData(this.language, this.translatedText), list);
        // Keep only the first translation for each language.
        HashSet languages = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object item : merged) {
            if (languages.add(((IMTranslationTextData) item).language)) {
                distinct.add(item);
            }
        }
        IMTranslationData iMTranslationData = new IMTranslationData(str2, distinct);
        // The message is looked up again; if it is gone by now, nothing is written and the task
        // still returns Unit.
        ChatMessage4 message2 = this.service.getMessage(str);
        if (message2 != null) {
            this.service.getClass();
            String str4;
            // A serialization failure and a null result both store an empty string under the key.
            try {
                GsonHelper2.INSTANCE.getClass();
                str4 = GsonHelper2.toJson(iMTranslationData);
                if (str4 == null) {
                    str4 = "";
                }
            } catch (Exception unused) {
                str4 = "";
            }
            // A positive msgId sends the updated message through retryMessage with an update
            // event; otherwise, for example with msgId 0, only the local map changes.
            if (message2.getMsgId() > 0) {
                ImMessageRepository repository = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
                CardUpdateEvent event = new CardUpdateEvent("Update message translation");
                message2.getLocalExt().put("im_translation_data_key", str4);
                repository.retryMessage(event, message2, null);
            } else {
                message2.getLocalExt().put("im_translation_data_key", str4);
            }
        }
        return Unit.INSTANCE;
    }
}
