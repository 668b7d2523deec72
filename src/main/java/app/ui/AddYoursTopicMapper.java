/*
 * Turns a topic-suggestion response into text suggestions for the Add Yours sticker, logging the
 * request before any conversion. The mapper keeps the repo and a start time from construction. On
 * apply it logs the elapsed time with the response status, then filters, copies and maps the topic
 * list in three passes. A response without a topic list yields null rather than an empty list.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

import java.util.ArrayList;
import java.util.List;

public final class AddYoursTopicMapper<T, R> implements ResultMapper4 {
    public final AddYoursStickerTopicRepo repo;
    public final long startTime;

    public AddYoursTopicMapper(AddYoursStickerTopicRepo addYoursStickerTopicRepo, long j) {
        this.repo = addYoursStickerTopicRepo;
        this.startTime = j;
    }

    @Override
    public final Object apply(Object obj) {
        AddYoursStickerTopicRepo.Response response = (AddYoursStickerTopicRepo.Response) obj;
        AddYoursStickerTopicRepo topicRepo = this.repo;
        // Milliseconds between construction and this response, narrowed to int. For example, a
        // start of 1000 and a current time of 1450 give 450.
        int duration = (int) (System.currentTimeMillis() - this.startTime);
        String statusCode = String.valueOf(response.statusCode);
        String statusMsg = response.statusMsg;
        topicRepo.getClass();
        // Logging happens before the null check, so it runs even when the response has no topics.
        AddYoursStickerTopicRepo.logRequest(duration, statusCode, statusMsg, "request_suggest_add_yours_text_page_info");
        List<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic> topics = response.topics;
        ArrayList map;
        // A null topic list short-circuits to a null result. An empty list instead yields an empty
        // result.
        if (topics != null) {
            ArrayList filterTo = new ArrayList<>();
            for (Object topic : topics) {
                // Topics whose text StringParser rejects as empty are dropped here, so the output
                // can be shorter than the response list.
                if (StringParser.isNotEmpty(((AddYoursStickerTopicRepoApi.AddYoursSuggestTopic) topic).getText())) {
                    filterTo.add(topic);
                }
            }
            ArrayList mapNotNull = new ArrayList<>(CollectionUtils2.newSizedList(filterTo, 10));
            for (AddYoursStickerTopicRepoApi.AddYoursSuggestTopic addYoursSuggestTopic : (ArrayList<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic>) filterTo) {
                Integer type = addYoursSuggestTopic.getType();
                // The third copy argument is 1 only when the type is exactly 2. A null type or any
                // other value gives 0, so type 3 gives 0.
                Integer textType = type != null && type.intValue() == 2 ? 1 : 0;
                mapNotNull.add(addYoursSuggestTopic.copy(addYoursSuggestTopic.topicId, addYoursSuggestTopic.text, textType, addYoursSuggestTopic.avatars, addYoursSuggestTopic.videoCount));
            }
            map = new ArrayList<>(CollectionUtils2.newSizedList(mapNotNull, 10));
            for (AddYoursStickerTopicRepoApi.AddYoursSuggestTopic addYoursSuggestTopic2 : (ArrayList<AddYoursStickerTopicRepoApi.AddYoursSuggestTopic>) mapNotNull) {
                // Each copied topic becomes one text suggestion built from its text and the type
                // read back from the copy.
                map.add(new AddYoursStickerTopicRepoApi.AddYoursAutoSuggestTopicForText(addYoursSuggestTopic2.getText(), addYoursSuggestTopic2.getType()));
            }
        } else {
            map = null;
        }
        return map;
    }
}
