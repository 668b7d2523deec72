package app.ui;

import static org.junit.Assert.assertEquals;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SkuPropUtilsTest {
    @Test
    public void joinsTheNamesOfTheSelectedValuesSkippingUnselectedProps() {
        List<SaleProp> props = Arrays.asList(
                new SaleProp("c", "Colour", Arrays.asList(new SalePropValue("1", "Red"), new SalePropValue("2", "Blue"))),
                new SaleProp("s", "Size", Arrays.asList(new SalePropValue("8", "S"), new SalePropValue("9", "M"))));
        assertEquals("Blue, M", SkuPropUtils.joinSelectedPropValues(props, new String[] {"2", "9"}));
        assertEquals("M", SkuPropUtils.joinSelectedPropValues(props, new String[] {"", "9"}));
    }
}
