/*
 * Lazy supplier for the fallback native-library root: the app files directory plus
 * splitcompat/<folder>/native-libraries/, where the folder comes from
 * NativeLibDexInstaller.splitFolderName. For example, folder 123 gives
 * <filesDir>/splitcompat/123/native-libraries/.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class NativeLibrariesDirInitializer extends ObjectRefBase implements Function0 {
    public NativeLibrariesDirInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        File filesDir = AppContextProvider.getApplication().getFilesDir();
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("splitcompat/");
        String folder = (String) NativeLibDexInstaller.splitFolderName.getValue();
        sb.append(folder);
        sb.append("/native-libraries/");
        String subPath = StringBuilderUtils.build(sb);
        return new LocalFile(filesDir, subPath);
    }
}
