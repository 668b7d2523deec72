/*
 * Builds the props for an account-level off prompt from the stored account_level_off agreement
 * record. It reads the record's props JSON, decodes it into RemoveOffProps and sets LIZ and LIZIZ
 * from abGroup. It then sets LIZJ, LIZLLL or both, plus four string resources, based on
 * confirmActionRecords. Any unmatched value or any failure gives null, so callers must treat null
 * as meaning there is no prompt.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.pns.props.RemoveOffProps;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsAgreementRecordV2;

public final class AccountLevelOffLoader {
    public static final AccountLevelOffLoader INSTANCE = new AccountLevelOffLoader();

    /** 加载账号层级的禁用属性 */
    public static RemoveOffProps loadRemoveOffProps() {
        PrivacySettingsRepository.INSTANCE.getClass();
        String props = null;
        PrivacySettingsAgreementRecordV2 record = PrivacySettingsRepository.getAgreementRecord("account_level_off");
        if (record != null) {
            props = record.props;
        }
        try {
            // props stays null when there is no record. If decoding throws, the catch below turns
            // that into a null result.
            RemoveOffProps offProps = (RemoveOffProps) JsonConverter.getConverter().fromJson(props, RemoveOffProps.class);
            Integer abGroup = offProps.abGroup;
            if (abGroup == null) return null;
            // Only abGroup 2 or 1 go on. 2 sets LIZ true and LIZIZ false, 1 does the reverse, and
            // any other value, such as 3, returns null.
            if (abGroup == 2) {
                offProps.LIZ = true;
                offProps.LIZIZ = false;
            } else if (abGroup == 1) {
                offProps.LIZ = false;
                offProps.LIZIZ = true;
            } else {
                return null;
            }
            String action = offProps.confirmActionRecords;
            // The switch selects a case by hashCode and confirms it with equals, so a colliding
            // string still returns null. The comment case sets LIZLLL, reuse sets LIZJ, and
            // comment_reuse sets both. All three use R.string.c0b for LJII.
            switch (action.hashCode()) {
                case -1043441214:
                    if (action.equals("account_level_off_comment")) {
                        offProps.LIZLLL = true;
                        offProps.LJ = R.string.c0a;
                        offProps.LJFF = R.string.c09;
                        offProps.LJI = R.string.c0_;
                        offProps.LJII = R.string.c0b;
                        return offProps;
                    }
                    return null;
                case 142085783:
                    if (action.equals("account_level_off_reuse")) {
                        offProps.LIZJ = true;
                        offProps.LJ = R.string.c0e;
                        offProps.LJFF = R.string.c0c;
                        offProps.LJI = R.string.c0d;
                        offProps.LJII = R.string.c0b;
                        return offProps;
                    }
                    return null;
                case 2029193655:
                    if (action.equals("account_level_off_comment_reuse")) {
                        offProps.LIZJ = true;
                        offProps.LIZLLL = true;
                        offProps.LJ = R.string.c08;
                        offProps.LJFF = R.string.c06;
                        offProps.LJI = R.string.c07;
                        offProps.LJII = R.string.c0b;
                        return offProps;
                    }
                    return null;
                default:
                    return null;
            }
        } catch (Throwable invalid) {
            return null;
        }
    }
}
