/*
 * Completion callback for a template resource fetch that receives a success flag and a
 * ResourceResponse2. On success it reads the fetched file as UTF-8 text, parses it into CardData
 * and pairs that with the file's length in bytes. On failure it has no data. Both branches end in
 * TemplateStore.updateTemplateData with the ids, template key, params and start time captured at
 * construction, so each call updates the store once.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.tako.model.CardData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public final class CardDataLoader extends Lambda implements Function2 {
    public final List<Integer> ids;

    public final String templateKey;

    public final Map<String, String> params;

    public final long startTime;

    /**
     * The arguments arrive in a different order from the fields: j is the start time, str the
     * template key, list the ids and map the params.
     */
    public CardDataLoader(long j, String str, List list, Map map) {
        super(2);
        this.ids = list;
        this.templateKey = str;
        this.params = map;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean bool = (Boolean) obj;
        ResourceResponse2 resourceResponse2 = (ResourceResponse2) obj2;
        if (bool) {
            String strOrDefault = resourceResponse2.getFilePath();
            // A missing path becomes an empty one, and any exception from opening or reading it is
            // caught below along with the other read errors.
            if (strOrDefault == null) {
                strOrDefault = "";
            }
            // This stays null unless both reading and parsing succeed, so an unreadable or
            // unparsable file reaches the store as no data.
            Pair pair = null;
            try {
                GsonHelper2 gsonHelper = GsonHelper2.INSTANCE;
                File file = new LocalFile(strOrDefault);
                BufferedReader readerBuffered = new BufferedReader(new InputStreamReader(new CacheFileInputStream(file), Charsets.UTF_8), 8192);
                String text;
                try {
                    text = StreamUtils3.readText(readerBuffered);
                } catch (Throwable th) {
                    // Close with the failure attached, then rethrow it
                    CloseableUtils.close(readerBuffered, th);
                    throw th;
                }
                CloseableUtils.close(readerBuffered, null);
                long length = file.length();
                gsonHelper.getClass();
                Object cardData = GsonHelper2.fromJson(text, CardData.class);
                pair = new Pair<>(cardData, Long.valueOf(length));
            } catch (Exception ex) {
                // After a logged read or parse error, execution still goes on to the store update,
                // with null data and an empty error string.
                ViewUtils5.logException(ex);
            }
            StringBuilderUtils.toStringAndRelease(StringBuilderUtils.newBuilder().append("from: ").append(resourceResponse2.from).append(" successFetcher").append(resourceResponse2.fetcherName));
            TemplateStore.updateTemplateData(ids, templateKey, pair, params, startTime, "");
        } else {
            // On the failure path the store gets no data, and the response's error info is passed
            // as text.
            TemplateStore.updateTemplateData(ids, templateKey, null, params, startTime, resourceResponse2.errorInfo.toString());
        }
        return Unit.INSTANCE;
    }
}
