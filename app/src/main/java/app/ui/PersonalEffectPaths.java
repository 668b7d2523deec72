/*
 * Builds the absolute path of a personalEffect folder under the directory from
 * ServiceLocator13.INSTANCE.getFilesDir(), joined with the platform separator.
 */
package app.ui;

import java.io.File;

public final class PersonalEffectPaths {
    public static final int value = 0;

    public static String getPersonalEffectDir() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append(ServiceLocator13.INSTANCE.getFilesDir().getAbsolutePath());
        sb.append(File.separator);
        sb.append("personalEffect");
        return StringBuilderUtils.build(sb);
    }
}
