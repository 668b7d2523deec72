/*
 * Runs one of two background jobs, picked by kind. Kind 0 writes a cover bitmap to a file path as
 * PNG and then runs an optional callback. Kind 1 finds the aweme whose id equals text in a list
 * built from target, then records, for every aweme in that list, its side and distance relative to
 * the match. Each constructor fills target, extra and text for one job and call casts them back,
 * so the kind given must match the constructor used.
 */
package Y;

import X.StringParser;
import X.TraceLogger;
import X.LocalFile;
import X.BitmapCodec;
import X.FeedDataSink;
import X.TopMixFeedModel;
import X.ListUtils16;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS62S1200000_6 implements Callable {
    /**
     * Chooses the branch in call; values other than 0 and 1 make call return null.
     */
    public final int kind;
    /**
     * The Bitmap for kind 0, or the raw list passed to TopMixFeedModel.buildAwemeList for kind 1.
     */
    public Object target;
    /**
     * Read as a Runnable by kind 0 and as the Integer label key by kind 1.
     */
    public Object extra;
    /**
     * The output file path for kind 0, or the aweme id to match for kind 1.
     */
    public String text;

    public ACallableS62S1200000_6(Bitmap bitmap, String str, int i) {
        this.kind = i;
        this.text = str;
        this.target = bitmap;
        this.extra = null;
    }

    public ACallableS62S1200000_6(List list, Integer num, String str, int i) {
        this.kind = i;
        this.target = list;
        this.extra = num;
        this.text = str;
    }

    // Runs the background task selected by kind.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                String str = this.text;
                Bitmap bitmap = (Bitmap) this.target;
                Runnable runnable = (Runnable) this.extra;
                TraceLogger.begin("EffectVideoCoverPresenter@1daf.trySaveCoverToFileInBackground$1L");
                // An empty path or a null bitmap skips the write, but the callback below still
                // runs.
                if (!TextUtils.isEmpty(str) && bitmap != null) {
                    BitmapCodec.compress(60, Bitmap.CompressFormat.PNG, bitmap, new LocalFile(str));
                }
                if (runnable != null) {
                    runnable.run();
                }
                TraceLogger.end("EffectVideoCoverPresenter@1daf.trySaveCoverToFileInBackground$1L");
                return null;
            case 1:
                TraceLogger.begin("SearchDualStreamMobHelper@b2f5.appendDualStreamMobToAllAwemes$1");
                List buildAwemeList = TopMixFeedModel.buildAwemeList((List) this.target);
                String str2 = this.text;
                int i = 0;
                // The result is cast to ArrayList here, so buildAwemeList has to return one.
                Iterator it = ((ArrayList) buildAwemeList).iterator();
                // find the position of the aweme whose id matches
                while (true) {
                    if (it.hasNext()) {
                        Aweme current = (Aweme) it.next();
                        if (StringParser.isNotEmpty(current.getAid()) & current.getAid().equals(str2)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                // i is -1 when no id matched, and then nothing is recorded.
                if (i >= 0) {
                    FeedDataSink feedDataSink = FeedDataSink.INSTANCE;
                    Integer num = (Integer) this.extra;
                    feedDataSink.getClass();
                    String str3 = null;
                    if (num != null) {
                        num.intValue();
                        // Looks the Integer up in labelMap. A null Integer or a missing entry
                        // leaves the label null, and it becomes an empty string below.
                        Integer num2 = (Integer) ((LinkedHashMap) FeedDataSink.labelMap).get(num);
                        if (num2 != null) {
                            str3 = num2.toString();
                        }
                    }
                    int i2 = 0;
                    for (Object next : (Iterable) buildAwemeList) {
                        int i3 = i2 + 1;
                        // The index only turns negative if the count overflows int, and that case
                        // goes to throwIndexOverflow.
                        if (i2 >= 0) {
                            Aweme aweme = (Aweme) next;
                            FeedDataSink feedDataSink2 = FeedDataSink.INSTANCE;
                            if (str3 == null) {
                                str3 = "";
                            }
                            // 0 for the matched aweme, 2 before it, 1 after it
                            int i4 = 0;
                            if (i2 != i) {
                                i4 = i2 < i ? 2 : 1;
                            }
                            feedDataSink2.getClass();
                            // Example: with five awemes and the match at index 2, indexes 0 to 4
                            // give the (type, distance) pairs (2,2), (2,1), (0,0), (1,1), (1,2).
                            FeedDataSink.record(i4, Math.abs(i2 - i), aweme, str3);
                            i2 = i3;
                        } else {
                            ListUtils16.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("SearchDualStreamMobHelper@b2f5.appendDualStreamMobToAllAwemes$1");
                return unit;
        }
        return null;
    }
}
