/*
 * Shows a horizontal row with a Lottie dice animation and a list of up to five face strings drawn
 * at random from diceFaces. The constructor inflates the layout, sets the RecyclerView's layout
 * manager and adapter, and configures the animation and its click handler. It then launches a load
 * on an IO scope tied to job, and detaching the view cancels that job.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.CommerceClickListener;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public final class DiceEffectView extends LinearLayout {
    /**
     * pickRandomItems returns at once while this list is empty.
     */
    public List<String> diceFaces = EmptyList2.INSTANCE;
    public final ClickableListAdapter adapter = new ClickableListAdapter();
    public final LottieAnimationView lottieView;
    public ActionListener3 listener;
    public final SupervisorJob2 job = JobCanceller2.create();

    public DiceEffectView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        // The scope joins the IO dispatcher with job, so cancelling job also stops the coroutine
        // launched at the end of the constructor.
        ScopeHolder scope = CoroutineScopeFactory2.create(
                CoroutineDispatchers.ioDispatcher.plus(job));

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = ViewUtils5.inflaterFor(context);
        ViewUtils5.inflateInto(inflater, R.layout.dpc, this, true);
        lottieView = (LottieAnimationView) findViewById(R.id.nls);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.nlq);
        recycler.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        recycler.setAdapter(adapter);
        lottieView.setAnimation("effect_dice_lottie.json");
        lottieView.setSpeed(1.5F);
        CommerceClickListener listener = new CommerceClickListener(context, this, 2);
        ViewUtils5.setClickListener(listener, lottieView);

        CoroutineLauncher6.launch(scope, null, null, new MemeSongShuffleLoadContinuation(this, null), 3);
    }

    /**
     * An empty list returns at once. Otherwise up to five distinct strings are collected, fewer
     * when the list holds fewer distinct values.
     */
    public final void pickRandomItems() {
        if (diceFaces.isEmpty()) {
            return;
        }
        List<String> source = diceFaces;
        ArrayList<String> selected = new ArrayList<>();
        Random rnd = new SecureRandom();
        // Capping the target at the number of distinct values lets the loop end. For ["a","a","b"]
        // the target is 2, and duplicate draws are retried until both values are held.
        int target = Math.min(5, new HashSet<>(source).size());
        while (selected.size() < target) {
            int index = rnd.nextInt(source.size());
            String value = ListProtector.get(source, index);
            if (!selected.contains(value)) {
                selected.add(value);
            }
        }
        setData(selected);
    }

    private final void setData(List<String> items) {
        ClickableListAdapter a = adapter;
        // Replaces the adapter's list outright and refreshes every row.
        a.items = items;
        a.notifyDataSetChanged();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the work started in the constructor so it does not outlive the view.
        job.cancel(null);
    }
}
