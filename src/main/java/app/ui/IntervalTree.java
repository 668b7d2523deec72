/*
 * Answers which slot intervals contain a given time, using a binary tree built once from a copy of
 * the intervals sorted by SlotIntervalComparator. Each node keeps maxEnd, the largest end time in
 * its subtree. The query uses maxEnd to skip left subtrees and the node's start time to skip right
 * subtrees.
 */
package app.ui;

import app.lambda.SlotIntervalComparator;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class IntervalTree implements TrackSegmentProvider {
    public final IntervalNode root;

    public IntervalTree(List<SlotInterval> list) {
        List list2 = ListUtils17.sortedCopy(new SlotIntervalComparator(50), list);
        // An empty list gives end -1, so buildTree returns null and every query returns an empty
        // list.
        this.root = buildTree(0, list2.size() - 1, list2);
    }

    public static IntervalNode buildTree(int start, int end, List list) {
        IntervalNode node = null;
        if (start <= end) {
            // Using the middle element as the node keeps both subtrees about the same size. For 7
            // intervals, index 3 becomes the root, and indices 0..2 and 4..6 form its subtrees.
            int mid = (start + end) / 2;
            SlotInterval interval = (SlotInterval) ListProtector.get(list, mid);
            node = new IntervalNode(interval);
            node.left = buildTree(start, mid - 1, list);
            node.right = buildTree(mid + 1, end, list);
            long maxEnd = interval.endTime;
            IntervalNode leftChild = node.left;
            // Long.MIN_VALUE stands in for a missing child, so it never wins the max.
            long leftMax = leftChild != null ? leftChild.maxEnd : Long.MIN_VALUE;
            IntervalNode rightChild = node.right;
            node.maxEnd = Math.max(maxEnd, Math.max(leftMax, rightChild != null ? rightChild.maxEnd : Long.MIN_VALUE));
        }
        return node;
    }

    public static void collectAt(IntervalNode node, long time, List result) {
        if (node != null) {
            SlotInterval interval = node.interval;
            // Both ends are inclusive: an interval from 100 to 200 matches both time 100 and time
            // 200.
            if (interval.startTime <= time && time <= interval.endTime) {
                ((ArrayList) result).add(interval);
            }
            IntervalNode left = node.left;
            // If the left subtree's largest end is below time, none of its intervals can contain
            // time.
            if (left != null && left.maxEnd >= time) {
                collectAt(left, time, result);
            }
            IntervalNode right = node.right;
            // The right subtree is skipped once this node starts after time. This pruning assumes
            // that intervals to the right start no earlier than this one.
            if (right != null && node.interval.startTime <= time) {
                collectAt(right, time, result);
            }
        }
    }

    @Override
    public final List<SlotInterval> getSegmentsAt(long timeMs) {
        // A new list is built on each call, so results of earlier calls are not changed.
        ArrayList<SlotInterval> result = new ArrayList<>();
        collectAt(this.root, timeMs, result);
        return result;
    }
}
