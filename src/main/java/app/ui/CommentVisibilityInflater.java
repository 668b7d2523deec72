/*
 * Inflates a three-option visibility picker for a given Context and wires it to a selection
 * callback and a live state. The public, friends and private cells are keyed by their AudienceType
 * codes in an ordered map; each cell whose accessory is a RadioCell gets a listener that reports
 * its code to $onSelected. The same map goes to a CheckedStateObserver observing $state.liveData
 * for as long as $owner's lifecycle allows.
 */
package app.ui;

import X._0mlQ;
import app.lambda.CheckedStateObserver;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentVisibilityInflater extends _0mlQ implements Function1 {
    public final Function1<Integer, Unit> $onSelected;
    public final LifecycleOwner $owner;
    public final UploadState5 $state;

    public CommentVisibilityInflater(Function1<? super Integer, Unit> function1, UploadState5 uploadState, LifecycleOwner lifecycleOwner) {
        super(1);
        this.$onSelected = (Function1<Integer, Unit>) function1;
        this.$state = uploadState;
        this.$owner = lifecycleOwner;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument to invoke must be a Context; any other type throws ClassCastException.
        View viewInflate = ViewUtils2.inflate(R.layout.fcw, ViewUtils2.createContainer((Context) obj), null);
        View backgroundView = viewInflate.findViewById(R.id.rhs);
        if (backgroundView != null) {
            Context context2 = viewInflate.getContext();
            Integer numResolveAttr;
            // Falls back to color 0 when the view has no context or the theme attribute does not
            // resolve.
            backgroundView.setBackgroundColor((context2 == null || (numResolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.zc, context2)) == null) ? 0 : numResolveAttr.intValue());
            RoundCornerHelper.applyRoundCorners(backgroundView, 26.0f);
        }
        final CellView cellView = (CellView) viewInflate.findViewById(R.id.rs1);
        final CellView cellView2 = (CellView) viewInflate.findViewById(R.id.i8v);
        final CellView cellView3 = (CellView) viewInflate.findViewById(R.id.r7d);
        ForegroundClearer.clearForeground(ListUtils9.listOf(new CellView[]{cellView, cellView2, cellView3}));
        // LinkedHashMap keeps the public, friends, private order for iteration; two equal codes
        // would leave only the later cell.
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(Integer.valueOf(AudienceType.PUBLIC.getCode()), cellView);
        linkedHashMap.put(Integer.valueOf(AudienceType.FRIENDS.getCode()), cellView2);
        linkedHashMap.put(Integer.valueOf(AudienceType.PRIVATE.getCode()), cellView3);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            final int iIntValue2 = ((Number) entry.getKey()).intValue();
            Accessory accessory = ((CellView) entry.getValue()).getAccessory();
            // Accessories that are not RadioCell become null and are skipped, so only radio
            // accessories get a listener.
            if (!(accessory instanceof RadioCell)) {
                accessory = null;
            }
            final CheckCell checkCell = (CheckCell) accessory;
            if (checkCell != null) {
                checkCell.setOnCheckedChangeListener(new VisibilityOptionCheckListener(iIntValue2, this.$onSelected));
            }
        }
        this.$state.liveData.observe(this.$owner, new CheckedStateObserver(linkedHashMap, 6));
        return viewInflate;
    }
}
