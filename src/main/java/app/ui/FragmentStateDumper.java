/*
 * Debug helper that serializes a FragmentManager's pending transactions and back stack into a
 * JSONObject and adds the fragments named by those transactions to a caller-supplied list. dump
 * resolves the activity's support manager, downcasts it to FragmentManagerImpl or passes null, and
 * delegates to dumpFragmentManager. Pending actions are read by reflection, and the back stack is
 * read from fm.mBackStack. Failures inside the dump are stored under an "error" key instead of
 * propagating.
 */
package app.ui;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment状态转储器
 *
 * 将 FragmentManager 的待执行操作与回退栈转储为 JSON，用于调试
 */
public final class FragmentStateDumper {
    public static final JSONObject dump(HostActivity activity, List<Fragment> crashFragments) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // When the manager is not a FragmentManagerImpl, null is passed on, and the back-stack
        // section then reports null or empty.
        FragmentManagerImpl impl = !(fm instanceof FragmentManagerImpl) ? null : (FragmentManagerImpl) fm;
        return dumpFragmentManager(impl, crashFragments);
    }

    /**
     * 转储待执行操作与回退栈；非 cmd == 1 的操作涉及的 Fragment 同时收集到 crashFragments
     */
    public static final JSONObject dumpFragmentManager(FragmentManager fm, List<Fragment> crashFragments) {
        try {
            JSONObject result = new JSONObject();
            try {
                ArrayList pendingActions;
                try {
                    // Reflection failures are reported and treated as having no pending actions,
                    // so the dump still continues to the back stack.
                    pendingActions = (ArrayList) FragmentReflector.readPendingActions(fm);
                } catch (NoSuchFieldException e) {
                    ViewUtils2.reportError(e);
                    pendingActions = null;
                } catch (IllegalAccessException e2) {
                    ViewUtils2.reportError(e2);
                    pendingActions = null;
                }
                if (pendingActions == null || pendingActions.isEmpty()) {
                    result.put("mPendingActions", "mPendingActions is null or empty.");
                } else {
                    JSONArray pendingArray = new JSONArray();
                    ArrayList<BackStackRecord> pendingRecords = new ArrayList<>();
                    // Entries that are not BackStackRecords are skipped here but still count
                    // toward mPendingActions_size.
                    for (Object action : pendingActions) {
                        if (action instanceof BackStackRecord) {
                            pendingRecords.add((BackStackRecord) action);
                        }
                    }
                    for (BackStackRecord record : pendingRecords) {
                        ArrayList<FragmentOp> ops = new ArrayList<>();
                        for (FragmentOp op : record.mOps) {
                            // Operations with cmd 1 are left out of both the JSON and
                            // crashFragments.
                            if (op.cmd != 1) {
                                ops.add(op);
                            }
                        }
                        for (FragmentOp op : ops) {
                            Fragment crashFragment = op.fragment;
                            // Appends to the caller's list, which must be mutable; a fragment that
                            // appears in several ops is added several times.
                            crashFragments.add(crashFragment);
                            // A null op.fragment throws here; the Throwable catch then records the
                            // message, and any keys already put stay in the result.
                            pendingArray.put(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CMD:").append(op.cmd).append(", Fragment:")
                                    .append(op.fragment.getClass().getCanonicalName())));
                        }
                    }
                    result.put("mPendingActions", pendingArray);
                    // For example, three pending actions that include one BackStackRecord with ops
                    // of cmd 1 and cmd 3 give one array entry "CMD:3, Fragment:<class name>" and a
                    // size of 3.
                    result.put("mPendingActions_size", pendingActions.size());
                }
                // Covers a null manager as well as a null or empty back stack.
                if ((fm != null ? fm.mBackStack : null) == null || fm.mBackStack.isEmpty()) {
                    result.put("mBackStack", "mBackStack is null or empty.");
                } else {
                    JSONArray backStackArray = new JSONArray();
                    for (BackStackRecord record : fm.mBackStack) {
                        ArrayList<FragmentOp> ops = new ArrayList<>();
                        for (FragmentOp op : record.mOps) {
                            if (op.cmd != 1) {
                                ops.add(op);
                            }
                        }
                        for (FragmentOp op : ops) {
                            Fragment crashFragment = op.fragment;
                            crashFragments.add(crashFragment);
                            backStackArray.put(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("CMD:").append(op.cmd).append(", Fragment:")
                                    .append(op.fragment.getClass().getCanonicalName())));
                        }
                    }
                    result.put("mBackStack", backStackArray);
                    // Counts every back-stack record, including records with no listed operations.
                    result.put("mBackStack_size", fm.mBackStack.size());
                }
            } catch (Throwable e3) {
                result.put("error", e3.getMessage());
            }
            return result;
        } catch (JSONException e) {
            // Only the put in the catch block can reach here, and its exception is rethrown
            // unchecked.
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常地原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
