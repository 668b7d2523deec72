/*
 * Fills an EventBuilder5 with the parameters of a download statistics event, using a DownloadInfo,
 * an integer and a string captured at construction. Selectors 0 and 1 run identical code: they
 * attach the info as context and record the integer and string as error code and error message.
 * Selector 2 stores the string as the info's MD5 and records the integer under the value key.
 * invoke returns null in every case, so the callback acts only through the builder it is given.
 */
package Y;

import X.AdStatsKeys;
import X.EventBuilder5;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.jvm.functions.Function1;

public class DownloadInfoFunction implements Function1 {
    public final int switching_field;
    public String text;
    /**
     * Held as Object and cast back to DownloadInfo in invoke. It may be null, and only selector 2
     * substitutes a fresh DownloadInfo in that case.
     */
    public Object downloadInfo;
    public int code;

    /**
     * The parameter order differs from the field order. Every branch stores the same three values,
     * so the selector only changes what invoke does.
     */
    public DownloadInfoFunction(int code, DownloadInfo downloadInfo, String text, int i) {
        this.switching_field = i;
        switch (i) {
            case 0:
            case 1:
                this.downloadInfo = downloadInfo;
                this.code = code;
                this.text = text;
                return;
            default:
                this.downloadInfo = downloadInfo;
                this.text = text;
                this.code = code;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switching_field) {
            case 0:
                DownloadInfo downloadInfo = (DownloadInfo) this.downloadInfo;
                int code = this.code;
                String text = this.text;
                EventBuilder5 eventBuilder5 = (EventBuilder5) obj;
                eventBuilder5.withContext(downloadInfo);
                // getClass on the AdStatsKeys singleton throws if it is null, before any key is
                // read.
                AdStatsKeys.instance.getClass();
                eventBuilder5.withParam(AdStatsKeys.errorCodeKey, code);
                eventBuilder5.withParam(AdStatsKeys.errorMessageKey, text);
                return null;
            case 1:
                DownloadInfo downloadInfo2 = (DownloadInfo) this.downloadInfo;
                int code2 = this.code;
                String text2 = this.text;
                EventBuilder5 eventBuilder52 = (EventBuilder5) obj;
                eventBuilder52.withContext(downloadInfo2);
                AdStatsKeys.instance.getClass();
                eventBuilder52.withParam(AdStatsKeys.errorCodeKey, code2);
                eventBuilder52.withParam(AdStatsKeys.errorMessageKey, text2);
                return null;
            case 2:
                DownloadInfo downloadInfo3 = (DownloadInfo) this.downloadInfo;
                String md5 = this.text;
                int code3 = this.code;
                EventBuilder5 eventBuilder53 = (EventBuilder5) obj;
                // A null info is replaced by an empty DownloadInfo so setMd5 has a target. The
                // replacement is only local and the field stays null, so each call builds a new
                // one.
                if (downloadInfo3 == null) {
                    downloadInfo3 = new DownloadInfo();
                }
                downloadInfo3.setMd5(md5);
                eventBuilder53.withContext(downloadInfo3);
                AdStatsKeys.instance.getClass();
                eventBuilder53.withParam(AdStatsKeys.valueKey, code3);
                return null;
            default:
                return null;
        }
    }
}
