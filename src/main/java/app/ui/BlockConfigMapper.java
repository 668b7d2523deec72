/*
 * Converts RunnableBlockConfigs, whose modes and types are plain ints, into a new BlockConfigs.
 * Scalar settings are copied directly. Each source RunnableBlockConfig becomes one
 * BlockConfigEntry, in the same order. Ints are turned into enum constants by comparing them with
 * ordinals, and string lists are appended when present.
 */
package app.ui;

import com.ss.android.ugc.aweme.runnable.RunnableBlockConfig;
import com.ss.android.ugc.aweme.runnable.RunnableBlockConfigs;

import java.util.ArrayList;
import java.util.List;

public final class BlockConfigMapper {
    // Enum values are matched by ordinal; unknown values fall back to the first checked constant.
    public static final BlockConfigs toBlockConfigs(RunnableBlockConfigs runnableBlockConfigs) {
        BlockConfigs blockConfigs = new BlockConfigs();
        blockConfigs.maxQueueSize = runnableBlockConfigs.maxQueueSize;
        List<RunnableBlockConfig> list = runnableBlockConfigs.blockConfigs;
        ArrayList<BlockConfigEntry> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
        for (RunnableBlockConfig runnableBlockConfig : list) {
            BlockConfigEntry blockConfigEntry = new BlockConfigEntry();
            int i2 = runnableBlockConfig.blockMode;
            // blockMode becomes TIME only on an exact match with TIME's ordinal; any other value,
            // in range or not, yields PARK.
            PlayMode playMode = PlayMode.PARK;
            if (i2 != playMode.ordinal()) {
                PlayMode playMode2 = PlayMode.TIME;
                if (i2 == playMode2.ordinal()) {
                    playMode = playMode2;
                }
            }
            blockConfigEntry.blockMode = playMode;
            int i3 = runnableBlockConfig.runnableBlockType;
            RunnableBlockType blockType = RunnableBlockType.ALL;
            // Any number other than ALL's ordinal, including out-of-range ones, yields SINGLE.
            blockConfigEntry.runnableBlockType = i3 == blockType.ordinal() ? blockType : RunnableBlockType.SINGLE;
            int i4 = runnableBlockConfig.threadBlockType;
            // blockType still holds ALL because the previous assignment only read it, so
            // threadBlockType follows the same rule: ALL on an exact match, SINGLE otherwise.
            if (i4 != blockType.ordinal()) {
                blockType = RunnableBlockType.SINGLE;
            }
            blockConfigEntry.threadBlockType = blockType;
            blockConfigEntry.blockTime = runnableBlockConfig.blockTime;
            // Names differ across the types here: startTime takes sceneMinInterval and enabled
            // takes threadBlockOnce.
            blockConfigEntry.startTime = runnableBlockConfig.sceneMinInterval;
            blockConfigEntry.enabled = runnableBlockConfig.threadBlockOnce;
            // Each of the four lists is copied only when non-null, and its strings are appended to
            // the entry's list rather than replacing it.
            List<String> list2 = runnableBlockConfig.threadConfigForTypeSingle;
            if (list2 != null) {
                blockConfigEntry.threadConfigForTypeSingle.addAll(list2);
            }
            List<String> list3 = runnableBlockConfig.threadConfigForTypeAll;
            if (list3 != null) {
                blockConfigEntry.threadConfigForTypeAll.addAll(list3);
            }
            List<String> list4 = runnableBlockConfig.runnableConfigForTypeSingle;
            if (list4 != null) {
                blockConfigEntry.runnableConfigForTypeSingle.addAll(list4);
            }
            List<String> list5 = runnableBlockConfig.runnableConfigForTypeAll;
            if (list5 != null) {
                blockConfigEntry.runnableConfigForTypeAll.addAll(list5);
            }
            arrayList.add(blockConfigEntry);
        }
        blockConfigs.blockConfigs = arrayList;
        blockConfigs.taskTimeOut = runnableBlockConfigs.taskTimeOut;
        blockConfigs.splitInterval = runnableBlockConfigs.splitInterval;
        blockConfigs.splitTimeout = runnableBlockConfigs.splitTimeout;
        int i5 = runnableBlockConfigs.splitMode;
        SplitMode splitMode = SplitMode.NONE;
        // splitMode stays NONE unless the int exactly equals the ordinal of SCENE_END or
        // SCENE_START.
        if (i5 != splitMode.ordinal()) {
            SplitMode splitMode2 = SplitMode.SCENE_END;
            if (i5 == splitMode2.ordinal()) {
                splitMode = splitMode2;
            } else {
                SplitMode splitMode3 = SplitMode.SCENE_START;
                if (i5 == splitMode3.ordinal()) {
                    splitMode = splitMode3;
                }
            }
        }
        blockConfigs.splitMode = splitMode;
        blockConfigs.distinctStr = runnableBlockConfigs.distinctStr;
        return blockConfigs;
    }
}
