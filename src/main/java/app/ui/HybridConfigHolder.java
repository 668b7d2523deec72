/*
 * Mutable static holder for a JSI config, null until assigned, and the class initialization time.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.jsi.PnsJsiConfigModel;

// JSI 配置及创建时间
public final class HybridConfigHolder {
    public static PnsJsiConfigModel config = null;
    public static long createdAt = System.currentTimeMillis();
}
