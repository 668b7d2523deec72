/*
 * Property reference whose get casts its argument to PronounMapper and returns its pronounsInfo
 * field directly. A single shared INSTANCE is created eagerly.
 */
package app.ui;

public final class PronounsInfoProperty extends PropertyReferenceBase {
    public static final PronounsInfoProperty INSTANCE = new PronounsInfoProperty();

    public PronounsInfoProperty() {
        super(PronounMapper.class, "pronounsInfo", "getPronounsInfo()Lcom/ss/android/ugc/aweme/profile/model/UserPronounsInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PronounMapper) obj).pronounsInfo;
    }
}
