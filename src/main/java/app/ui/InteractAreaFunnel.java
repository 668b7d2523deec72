/*
 * Connects the funnel interface to InteractAreaFunnelAbility. For each funnel type it asks the
 * ability for a FunnelDataRecorder and forwards clear, read and write calls to it. Writes wrap
 * plain strings in NamedValue and attach the current aweme from the video item source, and reads
 * unwrap the names again. A null ability or null recorder turns a call into a no-op or an empty
 * result. Reads and writes also stop early when FeatureFlags is disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 交互区 funnel 数据的读写入口
 */
public final class InteractAreaFunnel<DATA> implements FunnelSource<DATA> {
    public final InteractAreaFunnelAbility interactAbility;
    public final VideoItemSource<DATA> videoItemSource;

    @Override
    public VideoItemSource<DATA> getFunnelSource() {
        return videoItemSource;
    }

    @Override
    public void clearRecords(FunnelType funnelType) {
        if (interactAbility != null) {
            FunnelDataRecorder interactAreaFunnelHelper2 = interactAbility.getRecorder(funnelType);
            if (interactAreaFunnelHelper2 != null) {
                interactAreaFunnelHelper2.clear();
            }
        }
    }

    public InteractAreaFunnel(InteractAreaFunnelAbility interactAreaFunnelAbility,
                              VideoItemProvider videoItemProvider) {
        this.interactAbility = interactAreaFunnelAbility;
        // The provider must implement VideoItemSource, or this cast throws ClassCastException
        // during construction.
        this.videoItemSource = (VideoItemSource<DATA>) videoItemProvider;
    }

    @Override
    public List<String> getRecordedValues(FunnelType funnelType, List<? extends FunnelStep> dataKeyFilterList) {
        FunnelDataRecorder interactAreaFunnelHelper2;
        Iterable namedValues;
        Iterable result;
        if (!FeatureFlags.isEnabled()) {
            return EmptyListHolder.INSTANCE;
        }
        // Results are concatenated step by step in the order of dataKeyFilterList, and each step's
        // names keep their recorded order. Steps [A, B] with A holding {x, y} and B holding {y}
        // give [x, y, y], so duplicates across steps remain.
        ArrayList dataList = new ArrayList();
        Iterator iterator2 = dataKeyFilterList.iterator();
        while (iterator2.hasNext()) {
            FunnelStep dataKey = (FunnelStep) iterator2.next();
            // The recorder is looked up again for every step. A missing ability or recorder adds
            // nothing for that step instead of failing.
            if (interactAbility == null || (interactAreaFunnelHelper2 = interactAbility.getRecorder(funnelType)) == null) {
                namedValues = null;
            } else {
                namedValues = interactAreaFunnelHelper2.getRecords(dataKey);
            }
            if (namedValues != null) {
                Collection names = new ArrayList(CollectionUtils.sizeOrDefault(namedValues, 10));
                Iterator valueIterator = namedValues.iterator();
                while (valueIterator.hasNext()) {
                    Object item = valueIterator.next();
                    String str = ((NamedValue) item).name;
                    names.add(str);
                }
                result = (List) names;
            } else {
                result = EmptyListHolder.INSTANCE;
            }
            IterableUtils.addAll(result, dataList);
        }
        return dataList;
    }

    @Override
    public void recordStep(FunnelType funnelType, FunnelStep dataKey, List<String> values) {
        if (!FeatureFlags.isEnabled()) {
            return;
        }
        if (interactAbility != null) {
            FunnelDataRecorder interactAreaFunnelHelper2 = interactAbility.getRecorder(funnelType);
            if (interactAreaFunnelHelper2 != null) {
                VideoItemParams videoAccess = videoItemSource.getVideoItemParams();
                Aweme awemeAccess = null;
                // instanceof is false for null, so missing params leave awemeAccess null, and
                // record accepts a null aweme.
                if (videoAccess instanceof VideoItemParams) {
                    if (videoAccess != null) {
                        awemeAccess = videoAccess.getAweme();
                    }
                }
                // Each string becomes one NamedValue in the same order. An empty values list
                // yields an empty list, which record ignores.
                Collection namedValues = new ArrayList(CollectionUtils.sizeOrDefault(values, 10));
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    Object item = valueIterator.next();
                    String value = (String) item;
                    Object namedValueCreator = new NamedValue(value);
                    namedValues.add(namedValueCreator);
                }
                interactAreaFunnelHelper2.record(awemeAccess, dataKey, (List) namedValues);
            }
        }
    }
}
