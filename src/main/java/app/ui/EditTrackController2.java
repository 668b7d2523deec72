package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Map;

/**
 * 编辑轨道控制器接口
 * 负责管理滤镜调参轨道
 */
public interface EditTrackController2 {

    /**
     * 重置控制器状态
     */
    void reset();

    /**
     * 获取轨道
     */
    NLETrack getTrack(CommitMode commitMode);

    /**
     * 移除轨道
     */
    void removeTrack(CommitMode commitMode);

    /**
     * 判断是否可以应用滤镜
     */
    boolean canApplyFilter(AdjustParam adjustParam, CommitMode commitMode);

    /**
     * 根据 ID 查找轨道片段
     */
    NLETrackSlot findSlotById(long slotId);

    /**
     * 获取片段上的滤镜
     */
    Map<AdjustType, AdjustInfo> getFiltersBySlot(NLETrackSlot trackSlot);

    /**
     * 获取片段上按颜色类型分组的 HSL 滤镜
     */
    Map<ColorType3, AdjustInfo> getFiltersByType(NLETrackSlot trackSlot);

    /**
     * 应用滤镜参数
     */
    void applyFilterParams(NLESegmentFilter segmentFilter, HSLParam hslParam);

    /**
     * 设置滤镜强度
     */
    void setFilterIntensity(NLESegmentFilter segmentFilter, float value, AdjustType filterType);
}
