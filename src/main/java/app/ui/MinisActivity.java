/*
 * Hosts a mini-program fragment built from extras in the launching intent: schema data, an
 * optional meta response from a token link and optional load performance data. onCreate and
 * onNewIntent both read those extras and funnel into addMinisFragment. That method builds the
 * fragment, refreshes the process-wide crash attachment parameters and swaps the fragment into the
 * container. A new intent carrying the client key already shown reuses the current fragment
 * instead. A start with saved instance state cancels ad work for the client and finishes at once.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.Npth;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public class MinisActivity extends BaseActivity implements MinisActivityCallbacks, StageMarker {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiglJyYgHELIOSZjUtLip9JSQlJ2ERKTYpBCY9ITYNKjs6Piw4MA==";
    public MinisFragment fragment;
    /**
     * Created once with this activity and handed to every fragment it builds, so all of them
     * report back through the same instance.
     */
    public final MinisCloseCallback fragmentCallback = new MinisCloseCallback(this);
    /**
     * Becomes true only on the restored-state path of onCreate; addMinisFragment copies it onto
     * each new fragment.
     */
    public boolean isLoadFailed;
    /**
     * Replaced from the current intent in onCreate and onNewIntent. addMinisFragment reads this
     * field, not its own schema argument, for the crash parameters.
     */
    public SchemaParserData schemaData;

    public MinisActivity() {
        new TransparentScene();
    }

    /**
     * Both callers pass this.schemaData as the first argument, so the fragment and the crash
     * parameters describe the same schema.
     */
    public final void addMinisFragment(SchemaParserData schemaParserData, MinisMetaResp minisMetaResp, MinisLoadPerfModel minisLoadPerfModel) {
        String schemaUrl;
        String clientKey;
        if (this.fragment != null) {
            this.fragment = null;
        }
        // Lazily creates the shared factory with double-checked locking: the second read inside
        // the lock stops two threads that both saw null from each creating one.
        MinisFragmentFactory minisFragmentFactory = MinisFragmentFactory.instance;
        if (minisFragmentFactory == null) {
            synchronized (MinisFragmentFactory.sharedLock) {
                minisFragmentFactory = MinisFragmentFactory.instance;
                if (minisFragmentFactory == null) {
                    minisFragmentFactory = new MinisFragmentFactory();
                    MinisFragmentFactory.instance = minisFragmentFactory;
                }
            }
        }
        // Mask 24 sets bits 8 and 16, marking the fourth and fifth arguments as defaulted, so the
        // two nulls passed there are replaced by the callee's defaults.
        MinisFragment minisFragment = MinisFragmentFactory.createFragment$default(minisFragmentFactory, schemaParserData, minisLoadPerfModel, minisMetaResp, null, null, 24);
        this.fragment = minisFragment;
        // Register the crash user-data callback only once per process
        if (!CrashAttachHolder.attached) {
            Npth.addAttachUserData((CrashAttachCallback) CrashAttachHolder.attachCallback.getValue(), CrashType.ALL);
            CrashAttachHolder.attached = true;
        }
        // Three crash attachment entries: schema URL, client key and the game runtime core
        // version, each falling back to an empty string when its source or field is null.
        Pair[] pairArr = new Pair[3];
        SchemaParserData currentSchemaData = this.schemaData;
        if (currentSchemaData == null || (schemaUrl = currentSchemaData.schemaUrl) == null) {
            schemaUrl = "";
        }
        pairArr[0] = new Pair("minis_schema", schemaUrl);
        SchemaParserData keySchemaData = this.schemaData;
        if (keySchemaData == null || (clientKey = keySchemaData.clientKey) == null) {
            clientKey = "";
        }
        pairArr[1] = new Pair("minis_id", clientKey);
        GameRuntimeLoader gameRuntimeLoader = GameRuntimeLoader.INSTANCE;
        gameRuntimeLoader.getClass();
        RuntimeVersionInfo versionInfo = GameRuntimeLoader.getVersionInfo();
        String coreVersion = versionInfo != null ? versionInfo.coreVersion : null;
        pairArr[2] = new Pair("minis_ttmg_core_version", coreVersion == null ? "" : coreVersion);
        Map mapOfPairs = MapUtilsKt.mapOfPairs(pairArr);
        // Clearing before putAll leaves the shared map holding only the current launch's values;
        // the cast relies on the map being a LinkedHashMap.
        Map<String, String> attachParams = CrashAttachHolder.attachParams;
        ((LinkedHashMap) attachParams).clear();
        attachParams.putAll(mapOfPairs);
        minisFragment.isLoadFailed = this.isLoadFailed;
        minisFragment.fragmentCallback = this.fragmentCallback;
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("addFragment, fragment:");
        newBuilder.append(minisFragment);
        StringBuilderUtils.build(newBuilder);
        FragmentTxn beginTransaction = getSupportFragmentManager().beginTransaction();
        // The new fragment replaces the container's contents and the change is recorded on the
        // back stack under MinisFragmentStack.
        beginTransaction.replace((int) R.id.i4p, minisFragment, (String) null);
        beginTransaction.addToBackStack("MinisFragmentStack");
        beginTransaction.commit();
        minisFragment.initPage();
    }

    @Override
    public final void finish() {
        int enterAnim;
        // The transition override follows super.finish(), supplying an enter animation for the
        // screen returned to and no exit animation.
        super.finish();
        int i = OptimizerHelper.blackDenseRegionValue;
        try {
            // The helper can ask to skip the animation; if that check throws, R.anim.jg is used,
            // so finish does not fail on it.
            if (TransitionHelper.shouldSkipTransition(this)) {
                enterAnim = 0;
            } else {
                enterAnim = R.anim.jg;
            }
        } catch (Throwable unused) {
            enterAnim = R.anim.jg;
        }
        overridePendingTransition(enterAnim, 0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("onCreate， savedInstanceState:");
        newBuilder.append(bundle);
        StringBuilderUtils.build(newBuilder);
        // Zeroes the shared perf model's activity create and hide timestamps before
        // super.onCreate, whichever path follows.
        MinisLoadPerfModel currentPerfModel = MinisRecentInstances.currentPerfModel;
        if (currentPerfModel != null) {
            currentPerfModel.setActivityCreateTime(0L);
            currentPerfModel.setActivityHideTimestamp(0L);
        }
        super.onCreate(bundle);
        // A non-null bundle means the activity is being recreated. Instead of rebuilding the page
        // it marks the load failed, cancels reward-ad and ad work for the intent's client key
        // (null without schema data) and finishes without setting content.
        if (bundle != null) {
            this.isLoadFailed = true;
            MinisRewardAdManager minisRewardAdManager = MinisRewardAdManager.instance;
            Intent savedIntent = getIntent();
            this.schemaData = savedIntent != null ? (SchemaParserData) savedIntent.getParcelableExtra("intent_key_minis_schema_data") : null;
            SchemaParserData rewardSchemaData = this.schemaData;
            String rewardClientKey = rewardSchemaData != null ? rewardSchemaData.clientKey : null;
            minisRewardAdManager.getClass();
            MinisRewardAdManager.cancelForClient(rewardClientKey);
            MinisAdManager minisAdManager = MinisAdManager.INSTANCE;
            SchemaParserData adSchemaData = this.schemaData;
            String adClientKey = adSchemaData != null ? adSchemaData.clientKey : null;
            minisAdManager.getClass();
            MinisAdManager.cancelForClient(adClientKey);
            finish();
            return;
        }
        setContentView((int) R.layout.gk);
        Intent intent = getIntent();
        this.schemaData = intent != null ? (SchemaParserData) intent.getParcelableExtra("intent_key_minis_schema_data") : null;
        MinisMetaResp minisMetaResp;
        Serializable perfData;
        if (intent != null) {
            minisMetaResp = (MinisMetaResp) intent.getParcelableExtra("intent_key_minis_meta_data_from_token_link");
            perfData = intent.getSerializableExtra("intent_key_minis_load_perf_data");
        } else {
            minisMetaResp = null;
            perfData = null;
        }
        // Perf data is kept only if it is a MinisLoadPerfModel; any other serializable value, or
        // none, becomes null.
        MinisLoadPerfModel minisLoadPerfModel = perfData instanceof MinisLoadPerfModel ? (MinisLoadPerfModel) perfData : null;
        addMinisFragment(this.schemaData, minisMetaResp, minisLoadPerfModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int i = OptimizerHelper.blackDenseRegionValue;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int i = OptimizerHelper.blackDenseRegionValue;
        // The existing fragment is flagged first, so it learns a new intent arrived whether it is
        // reused or replaced below.
        MinisFragment minisFragment = this.fragment;
        if (minisFragment != null) {
            minisFragment.newIntentReceived = true;
        }
        // setIntent makes later getIntent calls return this intent rather than the launching one.
        setIntent(intent);
        String currentClientKey = null;
        this.schemaData = intent != null ? (SchemaParserData) intent.getParcelableExtra("intent_key_minis_schema_data") : null;
        MinisMetaResp minisMetaResp;
        Serializable perfData;
        if (intent != null) {
            minisMetaResp = (MinisMetaResp) intent.getParcelableExtra("intent_key_minis_meta_data_from_token_link");
            perfData = intent.getSerializableExtra("intent_key_minis_load_perf_data");
        } else {
            minisMetaResp = null;
            perfData = null;
        }
        MinisLoadPerfModel minisLoadPerfModel;
        if (perfData instanceof MinisLoadPerfModel) {
            minisLoadPerfModel = (MinisLoadPerfModel) perfData;
        } else {
            minisLoadPerfModel = null;
        }
        SchemaParserData targetSchemaData = this.schemaData;
        String targetClientKey;
        if (targetSchemaData != null) {
            targetClientKey = targetSchemaData.clientKey;
        } else {
            targetClientKey = null;
        }
        MinisFragment currentFragment = this.fragment;
        if (currentFragment != null) {
            currentClientKey = currentFragment.getClientKey();
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("currentMinisClientKey:");
        newBuilder.append(currentClientKey);
        newBuilder.append(", targetMinisClientKey:");
        newBuilder.append(targetClientKey);
        StringBuilderUtils.build(newBuilder);
        // Reuse needs a non-empty current key equal to the target. Keys a and a reuse the
        // fragment; a and b, or an empty or null current key, build a new one.
        if (StringChecks.isNotEmpty(currentClientKey) && currentClientKey.equals(targetClientKey)) {
            // On reuse the shared recent schema is relabelled as entered from a desktop shortcut,
            // in its query params when present and in its enter method.
            SchemaParserData recentSchemaData = MinisRecentInstances.currentSchemaData;
            if (recentSchemaData != null) {
                TiktokMinisQueryParams tiktokMinisParams = recentSchemaData.tiktokMinisParams;
                if (tiktokMinisParams != null) {
                    tiktokMinisParams.enterFrom = "desktop_shortcut";
                }
                recentSchemaData.enterMethod = "desktop_shortcut";
            }
            MinisFragment reusedFragment = this.fragment;
            if (reusedFragment != null) {
                SchemaParserData newSchemaData = this.schemaData;
                // The fragment keeps its old schema as previous before taking the new one, then
                // gets the new perf and meta data and records its load stages again.
                reusedFragment.previousSchemaData = reusedFragment.schemaData;
                reusedFragment.schemaData = newSchemaData;
                reusedFragment.loadPerfData = minisLoadPerfModel;
                reusedFragment.metaRespFromTokenLink = minisMetaResp;
                reusedFragment.recordLoadStages();
            }
            return;
        }
        // Different or missing key: a fresh fragment replaces the current one.
        addMinisFragment(this.schemaData, minisMetaResp, minisLoadPerfModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        int i = OptimizerHelper.blackDenseRegionValue;
    }
}
