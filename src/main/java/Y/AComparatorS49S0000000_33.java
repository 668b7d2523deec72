/*
 * Gathers twenty-one stateless orderings in one Comparator class, chosen by the kind number fixed
 * at construction; each casts both arguments to the type it expects and derives a sort key. Most
 * kinds pass their keys to CompareUtils.compareValues, while kinds 6 to 10 and 12 to 15 compare
 * directly with compareTo, Double.compare, Long.signum or explicit branches. Several kinds swap
 * their arguments to run in reverse. Pairs such as 14 and 15, 12 and 13, 6 and 7, 2 and 4, and 3
 * and 5 have identical bodies. Any kind outside 0 to 20 makes every pair compare as equal.
 */
package Y;

import X.ValueTriple;
import X.CompareUtils;
import X.Priority10;
import X.ResourceProcessor;
import X.ScheduledTaskInfo;
import X.TimedEntry2;
import X.IndexedScore;
import X.Timestamped;
import X.IntValueA;
import X.IntValueB;
import X.IntValueC;
import X.RerankStep;
import X.PageTask2;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.crash.crash.CrashSummary;
import com.ss.android.ugc.aweme.shortvideo.model.PublishBehaviorModel;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import kotlin.Pair;

public class AComparatorS49S0000000_33 implements Comparator {


    /**
     * Chosen at construction and never changed; the class holds no other state.
     */
    public final int kind;

    public AComparatorS49S0000000_33(int i) {
        this.kind = i;
    }


    // Dispatches to the comparison selected by kind
    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0:
                return compare$0((AComparatorS49S0000000_33) this, a, b);
            case 1:
                return compare$1((AComparatorS49S0000000_33) this, a, b);
            case 2:
                return compare$2((AComparatorS49S0000000_33) this, a, b);
            case 3:
                return compare$3((AComparatorS49S0000000_33) this, a, b);
            case 4:
                return compare$4((AComparatorS49S0000000_33) this, a, b);
            case 5:
                return compare$5((AComparatorS49S0000000_33) this, a, b);
            case 6:
                return compare$6((AComparatorS49S0000000_33) this, a, b);
            case 7:
                return compare$7((AComparatorS49S0000000_33) this, a, b);
            case 8:
                return compare$8((AComparatorS49S0000000_33) this, a, b);
            case 9:
                return compare$9((AComparatorS49S0000000_33) this, a, b);
            case 10:
                return compare$10((AComparatorS49S0000000_33) this, a, b);
            case 11:
                return compare$11((AComparatorS49S0000000_33) this, a, b);
            case 12:
                return compare$12((AComparatorS49S0000000_33) this, a, b);
            case 13:
                return compare$13((AComparatorS49S0000000_33) this, a, b);
            case 14:
                return compare$14((AComparatorS49S0000000_33) this, a, b);
            case 15:
                return compare$15((AComparatorS49S0000000_33) this, a, b);
            case 16:
                return compare$16((AComparatorS49S0000000_33) this, a, b);
            case 17:
                return compare$17((AComparatorS49S0000000_33) this, a, b);
            case 18:
                return compare$18((AComparatorS49S0000000_33) this, a, b);
            case 19:
                return compare$19((AComparatorS49S0000000_33) this, a, b);
            case 20:
                return compare$20((AComparatorS49S0000000_33) this, a, b);
        }
        // Reached only for a kind outside 0 to 20, where every pair is reported as equal.
        return 0;
    }

    public final static int compare$0(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        ResourceProcessor resourceProcessor;
        ResourceProcessor resourceProcessor2;
        // Elements are Pairs whose second half may be null; the key is the priority of the
        // ValueTriple's first value.
        ValueTriple valueTriple = (ValueTriple) ((Pair) t).getSecond();
        // A missing triple or processor gets Integer.MAX_VALUE, the same key as a processor whose
        // priority is MAX_VALUE.
        Integer valueOf = (valueTriple == null || (resourceProcessor2 = (ResourceProcessor) valueTriple.getFirst()) == null) ? Integer.MAX_VALUE : Integer.valueOf(resourceProcessor2.getPriority());
        ValueTriple valueTriple2 = (ValueTriple) ((Pair) t2).getSecond();
        return CompareUtils.compareValues(valueOf, (valueTriple2 == null || (resourceProcessor = (ResourceProcessor) valueTriple2.getFirst()) == null) ? Integer.MAX_VALUE : Integer.valueOf(resourceProcessor.getPriority()));
    }

    public final static int compare$1(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Negating sortKey reverses the order: keys 5 and 9 become -5 and -9, so the element with
        // 9 gets the smaller key.
        return CompareUtils.compareValues(Long.valueOf(-((ScheduledTaskInfo) t).sortKey), Long.valueOf(-((ScheduledTaskInfo) t2).sortKey));
    }

    public final static int compare$10(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        File it = (File) t;
        // lastModified reads the file system on every comparison; a file that does not exist
        // reports 0, so it gets the earliest time.
        long lastModified = it.lastModified();
        File it2 = (File) t2;
        // Only the sign of the difference is kept, so the int result does not carry the size of
        // the gap.
        return Long.signum(lastModified - it2.lastModified());
    }

    public final static int compare$11(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        RankListV2Response.NoticeConfig noticeConfig;
        RankListV2Response.NoticeConfig noticeConfig2;
        RankListV2Response.Bulletin bulletin = (RankListV2Response.Bulletin) t2;
        // Bulletins without a noticeConfig get priority 0; the second argument's key is computed
        // and passed first, reversing the order.
        Long valueOf = (noticeConfig2 = bulletin.noticeConfig) == null ? 0L : noticeConfig2.priority;
        RankListV2Response.Bulletin bulletin2 = (RankListV2Response.Bulletin) t;
        return CompareUtils.compareValues(valueOf, (noticeConfig = bulletin2.noticeConfig) == null ? 0L : noticeConfig.priority);
    }

    public final static int compare$12(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Compares the timestamps of the entries' values, so entries are ordered by value and
        // never by key; kind 13 is identical.
        long diff = ((Timestamped) ((Map.Entry) t).getValue()).timestamp - ((Timestamped) ((Map.Entry) t2).getValue()).timestamp;
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }

    public final static int compare$13(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        long diff = ((Timestamped) ((Map.Entry) t).getValue()).timestamp - ((Timestamped) ((Map.Entry) t2).getValue()).timestamp;
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }

    public final static int compare$14(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Scores are compared directly, lowest first, so fractional scores that differ by less
        // than one still order correctly.
        return Double.compare(((IndexedScore) t).score, ((IndexedScore) t2).score);
    }

    public final static int compare$15(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Same ordering as kind 14.
        return Double.compare(((IndexedScore) t).score, ((IndexedScore) t2).score);
    }

    public final static int compare$16(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // A lower page index gives the smaller key, and with no tie-break equal indexes compare as
        // 0.
        return CompareUtils.compareValues(Integer.valueOf(((PageTask2) t).pageIndex), Integer.valueOf(((PageTask2) t2).pageIndex));
    }

    public final static int compare$17(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Orders by priority; kind 20 does the same with the arguments swapped.
        return CompareUtils.compareValues(Integer.valueOf(((Priority10) t).priority), Integer.valueOf(((Priority10) t2).priority));
    }

    public final static int compare$18(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Kind 19 is this ordering with the arguments swapped.
        return CompareUtils.compareValues(Long.valueOf(((PublishBehaviorModel) t).timeStamp), Long.valueOf(((PublishBehaviorModel) t2).timeStamp));
    }

    public final static int compare$19(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        return CompareUtils.compareValues(Long.valueOf(((PublishBehaviorModel) t2).timeStamp), Long.valueOf(((PublishBehaviorModel) t).timeStamp));
    }

    public final static int compare$2(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        RerankStep rerankStep = (RerankStep) t;
        // IntValueC supplies its secondaryValue and IntValueB its value; any other step gets a
        // null key. Kind 4 repeats this exactly.
        Integer valueOf = rerankStep instanceof IntValueC ? Integer.valueOf(((IntValueC) rerankStep).secondaryValue) : !(rerankStep instanceof IntValueB) ? null : Integer.valueOf(((IntValueB) rerankStep).value);
        RerankStep rerankStep2 = (RerankStep) t2;
        return CompareUtils.compareValues(valueOf, rerankStep2 instanceof IntValueC ? Integer.valueOf(((IntValueC) rerankStep2).secondaryValue) : !(rerankStep2 instanceof IntValueB) ? null : Integer.valueOf(((IntValueB) rerankStep2).value));
    }

    public final static int compare$20(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        return CompareUtils.compareValues(Integer.valueOf(((Priority10) t2).priority), Integer.valueOf(((Priority10) t).priority));
    }

    public final static int compare$3(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // Starts from the second argument, so the keys reach compareValues in reverse argument
        // order, unlike kind 2.
        RerankStep rerankStep = (RerankStep) t2;
        // IntValueA is tried first, and IntValueC's plain value is used here, not its
        // secondaryValue as in kind 2; any other step gets null. Kind 5 is identical.
        Integer valueOf = rerankStep instanceof IntValueA ? Integer.valueOf(((IntValueA) rerankStep).value) : !(rerankStep instanceof IntValueC) ? null : Integer.valueOf(((IntValueC) rerankStep).value);
        RerankStep rerankStep2 = (RerankStep) t;
        return CompareUtils.compareValues(valueOf, rerankStep2 instanceof IntValueA ? Integer.valueOf(((IntValueA) rerankStep2).value) : !(rerankStep2 instanceof IntValueC) ? null : Integer.valueOf(((IntValueC) rerankStep2).value));
    }

    public final static int compare$4(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        RerankStep rerankStep = (RerankStep) t;
        Integer valueOf = rerankStep instanceof IntValueC ? Integer.valueOf(((IntValueC) rerankStep).secondaryValue) : !(rerankStep instanceof IntValueB) ? null : Integer.valueOf(((IntValueB) rerankStep).value);
        RerankStep rerankStep2 = (RerankStep) t2;
        return CompareUtils.compareValues(valueOf, rerankStep2 instanceof IntValueC ? Integer.valueOf(((IntValueC) rerankStep2).secondaryValue) : !(rerankStep2 instanceof IntValueB) ? null : Integer.valueOf(((IntValueB) rerankStep2).value));
    }

    public final static int compare$5(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        RerankStep rerankStep = (RerankStep) t2;
        Integer valueOf = rerankStep instanceof IntValueA ? Integer.valueOf(((IntValueA) rerankStep).value) : !(rerankStep instanceof IntValueC) ? null : Integer.valueOf(((IntValueC) rerankStep).value);
        RerankStep rerankStep2 = (RerankStep) t;
        return CompareUtils.compareValues(valueOf, rerankStep2 instanceof IntValueA ? Integer.valueOf(((IntValueA) rerankStep2).value) : !(rerankStep2 instanceof IntValueC) ? null : Integer.valueOf(((IntValueC) rerankStep2).value));
    }

    public final static int compare$6(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        // The second summary's compareTo is called with the first, which reverses CrashSummary's
        // own ordering; kind 7 is the same.
        return ((CrashSummary) t2).compareTo(t);
    }

    public final static int compare$7(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        return ((CrashSummary) t2).compareTo(t);
    }

    public final static int compare$8(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        long j = ((TimedEntry2) t).timestamp;
        long j2 = ((TimedEntry2) t2).timestamp;
        // A larger timestamp returns -1 and comes first: with 200 and 100, the 200 entry is placed
        // ahead.
        if (j > j2) {
            return -1;
        }
        return j == j2 ? 0 : 1;
    }

    public final static int compare$9(AComparatorS49S0000000_33 $this, Object t, Object t2) {
        File it = (File) t;
        String name = it.getName();
        File f2 = (File) t2;
        // String.compareTo compares UTF-16 code units, so the order is case-sensitive: a file
        // named B sorts before one named a because 'B' is 66 and 'a' is 97.
        return name.compareTo(f2.getName());
    }
}
