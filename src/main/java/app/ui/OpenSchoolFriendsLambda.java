/*
 * A one-argument function that fills a ValueBinding with a CampusFlowData. The data is built from
 * the page, flow, entry point, risk flag, content kind, tag and school-mutual data captured at
 * construction, and the binding's type is set to the KClass of CampusFlowData.
 */
package app.ui;

import com.ss.android.ugc.aweme.friends.model.SchoolMutualStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenSchoolFriendsLambda extends LambdaBase implements Function1 {
    public final CampusPage page;
    public final CampusFlow flow;
    public final AddSchoolEnterFrom enterFrom;
    public final boolean fromRisk;
    public final ContentKind contentKind;
    public final String tag;
    public final SchoolMutualStruct schoolMutual;

    public OpenSchoolFriendsLambda(
            CampusPage page, CampusFlow flow, AddSchoolEnterFrom enterFrom,
            boolean fromRisk, ContentKind contentKind, String tag, SchoolMutualStruct schoolMutual) {
        // An arity of 1 matches the single ValueBinding argument that invoke expects.
        super(1);
        this.page = page;
        this.flow = flow;
        this.enterFrom = enterFrom;
        this.fromRisk = fromRisk;
        this.contentKind = contentKind;
        this.tag = tag;
        this.schoolMutual = schoolMutual;
    }

    @Override
    public final Object invoke(Object arg) {
        ValueBinding vb = (ValueBinding) arg;
        // Each call builds a new CampusFlowData, so repeated invocations do not share one
        // instance.
        vb.value = new CampusFlowData(page, flow, enterFrom, fromRisk, contentKind, tag, schoolMutual);
        vb.type = ReflectionFactoryHolder.createKClass(CampusFlowData.class);
        // Returns Unit, as a Kotlin function with no result must.
        return Unit.INSTANCE;
    }
}
