package app.ui;

/**
 * Icon layout variants; IconStyles lists them.
 */
public enum IconStyle4 {
    // 默认
    DEFAULT,
    // 中间 图标圆圈
    MID_CIRCLE_ICON,
    // 左侧 图标圆圈
    LEFT_CIRCLE_ICON,
}
